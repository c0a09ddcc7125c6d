package com.chatlocklibmain;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Messenger;
import android.os.SystemClock;
import android.provider.Telephony;

import com.sybenex.LoginScreen;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The lock engine. The accessibility service reports each app that comes to the front; a locked
 * one opens the PIN screen, and a bound client's message what=1 lets it through under the relock
 * policy, answered with what=2.
 */
public class SMLockService extends Service {

	/**
	 * Set in onCreate and cleared in onDestroy, so callers must check getInstance for null.
	 */
	private static SMLockService instance;

	private boolean lockEnabled;
	private String relockPolicy;
	private String pendingPackage;
	// Packages let through, with the elapsed time at which their access ends.
	final Map<String, Long> grants = new HashMap<String, Long>();

	/**
	 * Bound clients reach the service through this messenger; its handler calls grantAccess.
	 */
	private final Messenger messenger = new Messenger(new LockServiceHandler(this));

	private final BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);

	public static SMLockService getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		reloadSettings();
		// Screen-off broadcasts reach only receivers registered at runtime; it is unregistered in
		// onDestroy.
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return messenger.getBinder();
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		instance = null;
		super.onDestroy();
	}

	public void setLockEnabled(boolean enabled) {
		lockEnabled = enabled;
	}

	public void reloadSettings() {
		// A missing "Status" counts as on, and the match ignores case.
		lockEnabled = PrefKeys.STATUS_ON.equalsIgnoreCase(
				LockPreferences.getValue("Status", this, PrefKeys.STATUS_ON));
		relockPolicy = LockPreferences.getValue(PrefKeys.RELOCK_POLICY, this, PrefKeys.RELOCK_EVERY_TIME);
	}

	/**
	 * Called with the package of each window that comes to the front. This app itself, the PIN
	 * screen included, is never locked.
	 */
	public void onAppInFront(String packageName) {
		if (packageName.equals(getPackageName())) {
			return;
		}
		if (PrefKeys.RELOCK_EVERY_TIME.equals(relockPolicy)) {
			// Under EveryTime, bringing app B to the front removes A's grant, so returning to A
			// asks for the PIN again.
			grants.keySet().retainAll(Collections.singleton(packageName));
		}
		Long until = grants.get(packageName);
		// A Long.MAX_VALUE grant never runs out by time; only screen off or the EveryTime rule
		// ends it.
		if (until != null && SystemClock.elapsedRealtime() < until) {
			return;
		}
		// Removes an expired grant so it is not checked again.
		grants.remove(packageName);
		if (isLocked(packageName)) {
			// Only the latest locked app is remembered; a second one replaces it before the PIN is
			// entered.
			pendingPackage = packageName;
			Intent login = new Intent(this, LoginScreen.class);
			login.putExtra("ServiceOPCode", "Authenticate");
			// Needed to start an activity from a service context.
			login.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(login);
		}
	}

	private boolean isLocked(String packageName) {
		// All three must hold: lock on, LOCK_STATUS Locked and a saved password.
		if (!lockEnabled
				|| !PrefKeys.LOCKED.equals(LockPreferences.getValue(PrefKeys.LOCK_STATUS, this, PrefKeys.UNLOCKED))
				|| LockPreferences.getValue(PrefKeys.PASSWORD, this, null) == null) {
			return false;
		}
		if (PrefKeys.ENABLED.equalsIgnoreCase(LockPreferences.getValue(packageName, this, PrefKeys.LOCK_ON))) {
			return true;
		}
		// The default SMS app is also locked when the SMSLOCK value is Enabled, even without its
		// own entry.
		return packageName.equals(Telephony.Sms.getDefaultSmsPackage(this))
				&& PrefKeys.ENABLED.equalsIgnoreCase(LockPreferences.getValue(PrefKeys.SMS_LOCK_STATUS, this, PrefKeys.UNLOCKED));
	}

	// Lets the app that asked for the PIN through until its relock policy ends the access.
	void grantAccess() {
		// A PIN message with no app waiting grants nothing.
		if (pendingPackage == null) {
			return;
		}
		// Worked: elapsedRealtime 500000 gives 560000. elapsedRealtime counts through sleep and
		// ignores wall clock changes.
		long until = PrefKeys.RELOCK_AFTER_60_SEC.equals(relockPolicy)
				? SystemClock.elapsedRealtime() + 60 * 1000 : Long.MAX_VALUE;
		grants.put(pendingPackage, until);
		pendingPackage = null;
	}
}
