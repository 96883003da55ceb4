// Stand-in for the Pokkt SDK's DbManager (store of pending offers).
package com.app.util;

import android.content.Context;

/**
 * Pending offers in the SharedPreferences file "pokkt_offers": key transaction id, value
 * "points,installType,status".
 */
public class DbManager {
	public static void add(Context context, Settings settings, String status) {
		context.getSharedPreferences("pokkt_offers", Context.MODE_PRIVATE).edit()
				.putString(settings.getT_id(), settings.getPoints() + ","
						+ settings.getAPPINSTALLED_TYPE() + "," + status).apply();
	}
}
