package com.chatlocklibmain;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Device admin receiver: stores whether the app's device admin is on, for the drawer's admin row.
 */
public class SMDeviceAdminReceiver extends DeviceAdminReceiver {

	@Override
	public void onEnabled(Context context, Intent intent) {
		// Stored as a string; before either callback the key is absent and readers get their own
		// default.
		LockPreferences.setValue(PrefKeys.ADMIN_STATE_KEY, PrefKeys.ADMIN_ENABLED, context);
	}

	@Override
	public void onDisabled(Context context, Intent intent) {
		LockPreferences.setValue(PrefKeys.ADMIN_STATE_KEY, PrefKeys.ADMIN_DISABLED, context);
	}
}
