/*
 * Describes one named image in the shared Resources cache: loadImage fills the cache entry only
 * when it is empty, scaling by resizeOption, and getImage reads it back. With the clear flag set,
 * each getImage removes the entry after reading it, so the image must be loaded again before the
 * next read.
 */
package com.garlevel.util;

import android.graphics.Bitmap;

public class ImageLoadInfo
{

	String imageName;
	private boolean clear;
	/**
	 * 0 passes -1 for both sizes, 1 passes the width resolution, 2 the height resolution and 3
	 * both; any other value loads nothing.
	 */
	private byte resizeOption;

	public ImageLoadInfo(String imageName, byte resizeOption, boolean clear)
	{
		this(imageName, resizeOption);
		this.clear = clear;
	}

	public ImageLoadInfo(String imageName, byte resizeOption)
	{
		this.imageName = imageName;
		this.resizeOption = resizeOption;
	}

	public void clear()
	{
		Resources.getInstance().setImage(imageName, null);
	}

	public boolean isNull()
	{
		return null == Resources.getInstance().getImage(imageName);
	}

	public Bitmap getImage()
	{
		Bitmap image;
		if (clear)
		{
			image = Resources.getInstance().getImage(imageName);
			clear();
		}
		else
		{
			image = Resources.getInstance().getImage(imageName);
		}

		return image;
	}

	/**
	 * Goes through getImage, so on a clear-flagged entry even reading the width evicts the image;
	 * a missing image throws NullPointerException.
	 */
	public int getWidth()
	{
		return getImage().getWidth();
	}

	public int getHeight()
	{
		return getImage().getHeight();
	}

	/**
	 * Does nothing when the entry is already cached, so repeated calls load the image only once.
	 */
	public void loadImage()
	{
		if (isNull())
		{
			switch (resizeOption)
			{

			case 0:
				Resources.getInstance().setImage(imageName, Resources.loadResizeImage(imageName, -1, -1));

				break;
			case 1:
				Resources.getInstance().setImage(imageName, Resources.loadResizeImage(imageName, Resources.ACTUL_IMAGE_WIDTH_RESOLUTION, -1));
				break;

			case 2:
				Resources.getInstance().setImage(imageName, Resources.loadResizeImage(imageName, -1, Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION));
				break;

			case 3:
				Resources.getInstance().setImage(imageName, Resources.loadResizeImage(imageName, Resources.ACTUL_IMAGE_WIDTH_RESOLUTION, Resources.ACTUL_IMAGE_HEIGHT_RESOLUTION));
				break;
			}

		}
	}

}
