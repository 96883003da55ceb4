package com.garlevel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.HashMap;

/**
 * Image cache by file name. Images are read from the assets; resDirectory names the resolution
 * class of the screen, which Constant.port() uses to pick its sizes.
 */
public class Resources
{
	public static String resDirectory;
	public static int ACTUL_IMAGE_WIDTH_RESOLUTION;
	public static int ACTUL_IMAGE_HEIGHT_RESOLUTION;

	private static Resources instance;
	private static Context context;
	private HashMap<String, Bitmap> images = new HashMap<String, Bitmap>();

	/**
	 * Picks resDirectory from the longer side of the screen: up to 320 lres, 480 mres, 854 hres,
	 * 1280 xres, 1920 xhres, larger xlarges.
	 */
	public static void init(Context ctx)
	{
		context = ctx;
		ACTUL_IMAGE_WIDTH_RESOLUTION = GameCanvas.getWidth();
		ACTUL_IMAGE_HEIGHT_RESOLUTION = GameCanvas.getHeight();
		int w = ACTUL_IMAGE_WIDTH_RESOLUTION;
		resDirectory = w <= 320 ? "lres" : w <= 480 ? "mres" : w <= 854 ? "hres" : w <= 1280 ? "xres"
				: w <= 1920 ? "xhres" : "xlarges";
	}

	public static Resources getInstance()
	{
		if (instance == null)
		{
			instance = new Resources();
		}
		return instance;
	}

	/**
	 * A null image removes the name from the cache.
	 */
	public void setImage(String name, Bitmap image)
	{
		if (image == null)
		{
			images.remove(name);
		}
		else
		{
			images.put(name, image);
		}
	}

	public Bitmap getImage(String name)
	{
		return images.get(name);
	}

	/**
	 * Returns the cached image, loading and caching it at its own size when absent.
	 */
	public Bitmap getImageFromKey(String fileName)
	{
		Bitmap image = getImage(fileName);
		if (image == null)
		{
			image = loadResizeImage(fileName, -1, -1);
			setImage(fileName, image);
		}
		return image;
	}

	/**
	 * Reads an image from the assets; a width or height of -1 keeps that side as it is. Returns
	 * null when the file can't be read.
	 */
	public static Bitmap loadResizeImage(String name, int w, int h)
	{
		try
		{
			InputStream in = context.getAssets().open(name);
			Bitmap image = BitmapFactory.decodeStream(in);
			in.close();
			if (w == -1 && h == -1)
			{
				return image;
			}
			return Bitmap.createScaledBitmap(image, w == -1 ? image.getWidth() : w, h == -1 ? image.getHeight() : h, true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
