package com.chatlocklibmain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.preference.PreferenceManager;

import java.util.ArrayList;

/**
 * The lock's settings, kept in the app's default SharedPreferences. The get and set methods under
 * their several names all read and write that one store.
 */
public class LockPreferences {

	/**
	 * The context is not kept; every method takes its own.
	 */
	public LockPreferences(Context context) {
	}

	/**
	 * A missing key gives defaultValue; a key stored as another type makes getString throw
	 * ClassCastException.
	 */
	public static String getValue(String key, Context context, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static String getString(String key, Context context, String defaultValue) {
		return getValue(key, context, defaultValue);
	}

	public static String getPreference(String key, Context context, String defaultValue) {
		return getValue(key, context, defaultValue);
	}

	public static void setValue(String key, String value, Context context) {
		// commit writes synchronously on the calling thread, so a read right after sees the new
		// value.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static void putValue(String key, String value, Context context) {
		setValue(key, value, context);
	}

	public static void putString(String key, String value, Context context) {
		setValue(key, value, context);
	}

	// An app's status is stored under its package name.
	public static void saveApp(LockedApp app, Context context) {
		// Overwrites any status saved earlier for the same package.
		setValue(app.getPackageName(), app.getStatus(), context);
	}

	public static void saveLockedApp(LockedApp app, Context context) {
		saveApp(app, context);
	}

	/**
	 * The installed launchable apps other than this one, each with its saved status, unlocked when
	 * none is saved.
	 */
	public ArrayList<LockedApp> getAppList(Context context) {
		Intent launcher = new Intent(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		PackageManager packageManager = context.getPackageManager();
		ArrayList<LockedApp> apps = new ArrayList<LockedApp>();
		ArrayList<String> packages = new ArrayList<String>();
		// Several launcher activities can share one package; packages keeps the first and skips
		// the rest.
		for (ResolveInfo info : packageManager.queryIntentActivities(launcher, 0)) {
			String packageName = info.activityInfo.packageName;
			if (packageName.equals(context.getPackageName()) || packages.contains(packageName)) {
				continue;
			}
			packages.add(packageName);
			LockedApp app = new LockedApp();
			app.setPackageName(packageName);
			app.setTitle(info.loadLabel(packageManager).toString());
			// PrefKeys.LOCK_ON holds "Disabled", which SMLockService does not read as locked, so
			// an app never saved stays unlocked.
			app.setStatus(getValue(packageName, context, PrefKeys.LOCK_ON));
			apps.add(app);
		}
		return apps;
	}

	// Makes a running lock service read its settings again.
	public void refresh(Context context) {
		// With no running instance nothing happens; a service created later reads the settings in
		// its own onCreate.
		if (SMLockService.getInstance() != null) {
			SMLockService.getInstance().reloadSettings();
		}
	}
}
