package com.garlevel.gladiatorescape.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garlevel.util.GameActivity;

/**
 * Receives the app-local ACTION_COINS broadcast and passes its EXTRA_POINTS coins to
 * GameActivity.onBroadcastReceive. One receiver at a time; unregistering when none is registered
 * does nothing.
 */
public class PokktCallBackReceiver extends BroadcastReceiver {

	public static final String ACTION_COINS = "com.garlevel.gladiatorescape.ui.POKKT_COINS";
	public static final String EXTRA_POINTS = "points";

	private static PokktCallBackReceiver receiver;

	public static void registerBroadcastReceiver(Context ctx) {
		if (receiver == null) {
			receiver = new PokktCallBackReceiver();
			ctx.registerReceiver(receiver, new IntentFilter(ACTION_COINS), Context.RECEIVER_NOT_EXPORTED);
		}
	}

	public static void unregisterBroadcastReceiver(Context ctx) {
		if (receiver != null) {
			ctx.unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		GameActivity.getInstance().onBroadcastReceive(intent.getIntExtra(EXTRA_POINTS, 0));
	}
}
