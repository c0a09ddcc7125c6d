package com.chatlocklibmain;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Screen off ends every access that the PIN gave.
 */
class ScreenOffReceiver extends BroadcastReceiver {

	final SMLockService service;

	ScreenOffReceiver(SMLockService owner) {
		service = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Clears grants of every policy, including After60Sec grants still running.
		service.grants.clear();
	}
}
