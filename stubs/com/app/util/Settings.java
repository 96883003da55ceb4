// Stand-in for the Pokkt SDK's Settings (offer-transaction state).
package com.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Offer-transaction state kept in the SharedPreferences file "pokkt_settings".
 */
public class Settings {
	private static Settings instance;
	private final SharedPreferences prefs;

	private Settings(Context context) {
		prefs = context.getSharedPreferences("pokkt_settings", Context.MODE_PRIVATE);
	}

	public static Settings getInstance(Context context) {
		if (instance == null)
			instance = new Settings(context);
		return instance;
	}

	public String getT_id() {
		return prefs.getString("t_id", "");
	}

	public void setT_id(String value) {
		prefs.edit().putString("t_id", value).apply();
	}

	public String getPoints() {
		return prefs.getString("points", "");
	}

	public void setPoints(String value) {
		prefs.edit().putString("points", value).apply();
	}

	public boolean getAppInstall() {
		return prefs.getBoolean("app_install", false);
	}

	public void setAppInstall(boolean value) {
		prefs.edit().putBoolean("app_install", value).apply();
	}

	public String getAPPINSTALLED_TYPE() {
		return prefs.getString("appinstalled_type", "");
	}

	public void setAPPINSTALLED_TYPE(String value) {
		prefs.edit().putString("appinstalled_type", value).apply();
	}

	public void setPakcage_install(String value) {
		prefs.edit().putString("package_install", value).apply();
	}

	public void setWebdirect(boolean value) {
		prefs.edit().putBoolean("webdirect", value).apply();
	}
}
