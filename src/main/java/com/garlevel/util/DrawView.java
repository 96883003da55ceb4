package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The game's surface. It hosts one GameCanvas, runs GameThread while the surface exists and
 * passes touches to the canvas.
 */
public class DrawView extends SurfaceView implements SurfaceHolder.Callback
{
	private GameCanvas canvas;
	private GameThread thread;

	/**
	 * saved is the canvas kept across activity recreation, or null to take the shared one.
	 */
	public DrawView(Context context, Object saved)
	{
		super(context);
		canvas = saved != null ? (GameCanvas) saved : GameCanvas.getNewInstance(context);
		canvas.setParent(this);
		getHolder().addCallback(this);
		setFocusable(true);
	}

	public GameCanvas getCanvas()
	{
		return canvas;
	}

	public void customDraw(Canvas c)
	{
		if (c != null)
		{
			canvas.paint(c);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		int x = (int) event.getX();
		int y = (int) event.getY();
		synchronized (getHolder())
		{
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				canvas.pointerPressed(x, y);
				break;
			case MotionEvent.ACTION_MOVE:
				canvas.pointerDragged(x, y);
				break;
			case MotionEvent.ACTION_UP:
				canvas.pointerReleased(x, y);
				break;
			}
		}
		return true;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		thread = new GameThread(holder, this);
		thread.setRunning(true);
		thread.start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		thread.setRunning(false);
		try
		{
			thread.join();
		}
		catch (InterruptedException e)
		{
		}
	}
}
