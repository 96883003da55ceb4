package com.garlevel.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

/**
 * Scaling, string and hit-test helpers, and a record store of named byte records that survives a
 * restart.
 */
public class Util
{
	/**
	 * Scales value by a percent offset: 0 keeps it, 50 gives one and a half times, -100 gives 0.
	 */
	public static int getScaleValue(int value, int percentOffset)
	{
		return value + (value * percentOffset) / 100;
	}

	public static boolean equalsIgnoreCase(String a, String b)
	{
		return a != null && a.equalsIgnoreCase(b);
	}

	/**
	 * True when (px, py) lies inside the rectangle x, y, w, h.
	 */
	public static boolean isInRect(int x, int y, int w, int h, int px, int py)
	{
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	private static File recordFile(String recordName)
	{
		return new File(GameActivity.getInstance().getFilesDir(), recordName + ".rms");
	}

	public static void updateRecord(String recordName, byte[] data) throws IOException
	{
		FileOutputStream out = new FileOutputStream(recordFile(recordName));
		out.write(data);
		out.close();
	}

	/**
	 * Returns null when there is no such record.
	 */
	public static byte[] getRmsData(String recordName)
	{
		try
		{
			return Files.readAllBytes(recordFile(recordName).toPath());
		}
		catch (IOException e)
		{
			return null;
		}
	}
}
