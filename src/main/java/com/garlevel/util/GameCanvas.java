/*
 * Abstract base for the game's screen logic: the game loop calls update on the instance held by
 * DrawView, and the activity calls showNotify and hideNotify around focus, pause and resume. The
 * constructor stores a static context used by the size helpers, initialises sounds and loads
 * stored data, and getNewInstance returns the KnightTestCanvas singleton.
 */
package com.garlevel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.WindowManager;

import com.garlevel.gladiatorescape.helper.SoundManager;
import com.pririvan.runnergame.KnightTestCanvas;
import com.pririvan.runnergame.TempleParadiseRunActivity;

public abstract class GameCanvas
{

	public static final int FPS = 5;
	public static final int WAIT_TIME = 200;

	/**
	 * Static and set by the constructor; getWidth and getHeight read it, so they need a canvas to
	 * have been constructed first.
	 */
	protected static Context context;
	public static boolean shutDown = false;

	protected DrawView parentView;
	private long timeStore;

	protected GameCanvas(Context context)
	{
		GameCanvas.context = context;
		SoundManager.getInstance().initSounds(context);
		TempleParadiseRunActivity.getInstance().loadRMSData();
		
	}
	
	public void setParent(DrawView parentView)
	{
		this.parentView = parentView;
	}

	public abstract void update();

	public abstract void paint(Canvas canvas);
	
	public void accelorometerListener(int dir){
		
	}

	public abstract void showNotify();

	public abstract void hideNotify();

	public abstract void pointerReleased(int x, int y);

	public abstract void pointerDragged(int x, int y);

	public abstract void pointerPressed(int x, int y);

	public abstract int getSplashScreenId();

	/**
	 * Always returns the longer display side, e.g. 800 for a 480x800 display in either
	 * orientation; getHeight returns the shorter side, 480.
	 */
	public static int getWidth()
	{
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int width = Math.max(display.getWidth(), display.getHeight());
		return width;
	}

	public static int getHeight()
	{
		Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int height = Math.min(display.getWidth(), display.getHeight());
		return height;
	}

	/**
	 * Sets a static flag, so it applies to every canvas and not just this one.
	 */
	public void shutDown()
	{
		shutDown = true;
	}

	public static GameCanvas getNewInstance(Context context)
	{
		return KnightTestCanvas.getInstance(context);
	}
}
