package com.garlevel.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key/value store that survives a restart. Values are String, Integer or Boolean.
 */
public class GlobalStorage
{
	private static GlobalStorage instance;
	private SharedPreferences prefs;

	public static GlobalStorage getInstance()
	{
		if (instance == null)
		{
			instance = new GlobalStorage();
		}
		return instance;
	}

	public void init(Context context)
	{
		prefs = context.getSharedPreferences("GlobalStorage", Context.MODE_PRIVATE);
	}

	/**
	 * Returns null when the key was never stored.
	 */
	public Object getValue(String key)
	{
		return prefs.getAll().get(key);
	}

	public void addValue(String key, Object value)
	{
		SharedPreferences.Editor editor = prefs.edit();
		if (value instanceof Integer)
		{
			editor.putInt(key, (Integer) value);
		}
		else if (value instanceof Boolean)
		{
			editor.putBoolean(key, (Boolean) value);
		}
		else
		{
			editor.putString(key, String.valueOf(value));
		}
		editor.commit();
	}
}
