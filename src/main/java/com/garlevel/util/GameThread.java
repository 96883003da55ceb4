/*
 * Runs the game loop on its own thread: each frame locks the surface, draws the panel and updates
 * its game canvas under the holder's lock, posts the frame, then sleeps for whatever is left of a
 * 40 ms frame (1000 / 25). setRunning(true) must be called before start, because the loop checks
 * the flag before its first frame; setRunning(false) ends it after the current frame.
 */
package com.garlevel.util;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

class GameThread extends Thread
{
	private long timeHolder;

	private SurfaceHolder _surfaceHolder;
	private DrawView _panel;
	/**
	 * volatile so that setRunning(false) called from another thread is seen by the loop.
	 */
	private volatile boolean _run = false;

	private static final int FPS = 25;
	private static final int WAIT_TIME = 1000 / FPS;

	public GameThread(SurfaceHolder surfaceHolder, DrawView panel)
	{
		_surfaceHolder = surfaceHolder;
		_panel = panel;
	}

	public void setRunning(boolean run)
	{
		_run = run;
	}

	@Override
	public void run()
	{
		System.out.println("TEST: Thread started...");
		
		while (_run)
		{
			Canvas c = null;
			try
			{
				timeHolder = System.currentTimeMillis();
				c = _surfaceHolder.lockCanvas(null);
				synchronized (_surfaceHolder)
				{
					_panel.customDraw(c);
					_panel.getCanvas().update();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			finally
			{
				// lockCanvas can return null; only a locked canvas is unlocked and posted, and
				// this runs even if drawing threw.
				if (c != null)
				{
					_surfaceHolder.unlockCanvasAndPost(c);
				}
			}

			// Example: a frame that took 15 ms sleeps 25 ms, while one that took 50 ms gives -10
			// and the next frame starts at once.
			long remainingTime = WAIT_TIME - (System.currentTimeMillis() - timeHolder);
			if (remainingTime > 0)
				try
				{
					Thread.sleep(remainingTime);
				}
				catch (Exception e)
				{
				}
		}
		
		System.out.println("TEST: Thread End...");
	}
}
