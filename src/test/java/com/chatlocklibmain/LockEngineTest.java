/*
 * Drives the lock engine end to end under Robolectric: each test starts from a created
 * SMLockService and a connected LockAccessibilityService, feeds window events through the
 * accessibility service, checks whether a LoginScreen start followed, and sends the PIN-accepted
 * message through the service's own Messenger. Preferences are written before the service is
 * created because its onCreate reads them, and later policy changes go through reloadSettings.
 */
package com.chatlocklibmain;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.preference.PreferenceManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.sp.chatlock.gallerylock.R;
import com.sybenex.Host;
import com.sybenex.LoginScreen;
import com.sybenex.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTelephony;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockEngineTest {

	private static final String CHAT = "com.example.chat";
	private static final String OTHER = "com.example.other";
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<Integer> replies = new ArrayList<Integer>();
	private ServiceController<SMLockService> service;
	private LockAccessibilityService accessibility;

	@Before
	public void setUp() {
		// Statics survive between tests in one process, so they are reset first.
		Host.resetStatics();
		Host.storeSetup("1234", null, null);
		store("Status", PrefKeys.STATUS_ON);
		store(PrefKeys.LOCK_STATUS, PrefKeys.LOCKED);
		// Enabled under an app's package marks that app as locked; with nothing stored it reads as
		// unlocked.
		store(CHAT, PrefKeys.ENABLED);
		// Created after the preferences above, since onCreate loads Status and the relock policy
		// only once.
		service = Robolectric.buildService(SMLockService.class).create();
		accessibility = Robolectric.setupService(LockAccessibilityService.class);
	}

	@After
	public void tearDown() {
		// Destroying clears the service's static instance and unregisters its screen-off receiver,
		// so the next test's service starts fresh.
		service.destroy();
	}

	private void store(String key, String value) {
		LockPreferences.setValue(key, value, app);
	}

	// The accessibility service reports pkg's window; true when that started the PIN screen.
	private boolean locks(String pkg) {
		// Cleared first so an earlier PIN-screen start is not mistaken for this one.
		shadowOf(app).clearNextStartedActivities();
		AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		event.setPackageName(pkg);
		accessibility.onAccessibilityEvent(event);
		Intent started = shadowOf(app).getNextStartedActivity();
		return started != null && LoginScreen.class.getName().equals(started.getComponent().getClassName());
	}

	// What LoginScreen sends through ServiceBinder after the right PIN.
	private void enterPin() throws Exception {
		Message message = Message.obtain(null, 1);
		message.replyTo = new Messenger(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message reply) {
				replies.add(reply.what);
			}
		});
		// onBind returns the binder of the service's Messenger; idling the main looper runs its
		// handler, which grants access, and then the reply handler, which records what=2.
		new Messenger(service.get().onBind(new Intent(app, SMLockService.class))).send(message);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void policy(String relockPolicy) {
		store(PrefKeys.RELOCK_POLICY, relockPolicy);
		// The service caches the policy, so it must reload after the store.
		service.get().reloadSettings();
	}

	// Every time, the policy when none is stored: access ends when another app comes to the front.
	@Test
	public void lockedAppInFrontOpensPinScreenAndPinLetsItThroughUntilAnotherApp() throws Exception {
		AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
		event.setPackageName(CHAT);
		accessibility.onAccessibilityEvent(event);
		Intent login = shadowOf(app).getNextStartedActivity();
		assertEquals(LoginScreen.class.getName(), login.getComponent().getClassName());
		assertEquals("Authenticate", login.getStringExtra("ServiceOPCode"));
		assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

		enterPin();
		assertEquals(2, (int) replies.get(0));
		assertFalse(locks(CHAT));
		// OTHER has no stored status so it is not locked, but its arrival drops CHAT's grant under
		// the every-time policy.
		assertFalse(locks(OTHER));
		assertTrue(locks(CHAT));
	}

	@Test
	public void untilScreenOffKeepsAccessAcrossAppsUntilScreenOff() throws Exception {
		policy(PrefKeys.RELOCK_SCREEN_OFF);
		assertTrue(locks(CHAT));
		enterPin();
		assertFalse(locks(OTHER));
		assertFalse(locks(CHAT));
		// ScreenOffReceiver clears all grants; idling delivers the broadcast before CHAT is
		// checked again.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(locks(CHAT));
	}

	@Test
	public void sixtySecondsEndsAccessSixtySecondsAfterPin() throws Exception {
		policy(PrefKeys.RELOCK_AFTER_60_SEC);
		assertTrue(locks(CHAT));
		enterPin();
		assertFalse(locks(OTHER));
		// Advancing the paused looper also advances SystemClock.elapsedRealtime: at 59 s the 60
		// 000 ms grant still holds, at 61 s it has run out.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		assertFalse(locks(CHAT));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(locks(CHAT));
	}

	@Test
	public void noAppLocksWhileLockIsOffOrWithoutPasswordNorThisApp() {
		store(app.getPackageName(), PrefKeys.ENABLED);
		// This app's own package returns before any lock check, even with Enabled stored under it.
		assertFalse(locks(app.getPackageName()));

		store("Status", PrefKeys.STATUS_OFF);
		service.get().reloadSettings();
		assertFalse(locks(CHAT));
		store("Status", PrefKeys.STATUS_ON);
		service.get().reloadSettings();
		// LockStatus is read on every check, so unlike Status it needs no reload.
		store(PrefKeys.LOCK_STATUS, PrefKeys.UNLOCKED);
		assertFalse(locks(CHAT));
		store(PrefKeys.LOCK_STATUS, PrefKeys.LOCKED);
		PreferenceManager.getDefaultSharedPreferences(app).edit().remove(PrefKeys.PASSWORD).commit();
		assertFalse(locks(CHAT));
		Host.storeSetup("1234", null, null);
		// Restoring the PIN locks CHAT again, showing the missing password alone caused the
		// previous result.
		assertTrue(locks(CHAT));
	}

	@Test
	public void pinLetsThroughOnlyTheAppThatAsked() throws Exception {
		policy(PrefKeys.RELOCK_SCREEN_OFF);
		store("com.example.mail", PrefKeys.ENABLED);
		assertTrue(locks(CHAT));
		enterPin();
		// grantAccess covers only the pending package, the last one that opened the PIN screen, so
		// mail stays locked.
		assertTrue(locks("com.example.mail"));
		assertFalse(locks(CHAT));
	}

	@Test
	public void defaultSmsAppLocksWhileSmsRowIsLocked() {
		ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
		// The default SMS app has no status of its own; it locks only once the SMS row holds
		// Enabled.
		assertFalse(locks("com.example.sms"));
		store(PrefKeys.SMS_LOCK_STATUS, PrefKeys.ENABLED);
		assertTrue(locks("com.example.sms"));
	}

	@Test
	public void accessibilityFlagIsSetWhileConnected() {
		ServiceController<LockAccessibilityService> controller =
				Robolectric.buildService(LockAccessibilityService.class).create().bind();
		controller.get().onServiceConnected();
		assertTrue(PrefKeys.accessibilityEnabled);
		controller.unbind();
		assertFalse(PrefKeys.accessibilityEnabled);
	}

	@Test
	public void deviceAdminReceiverStoresStateShownInDrawerRow3() {
		// DeviceAdminReceiver.onReceive dispatches the enabled action to onEnabled, which stores
		// the state.
		new SMDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED));
		assertEquals(PrefKeys.ADMIN_ENABLED, LockPreferences.getValue(PrefKeys.ADMIN_STATE_KEY, app, null));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		// Row 3's checkbox is expected to mirror the stored admin state once the drawer is laid
		// out after idling.
		assertTrue(((CheckBox) drawer.getChildAt(3).findViewById(R.id.checkBox)).isChecked());

		new SMDeviceAdminReceiver().onReceive(app, new Intent(DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED));
		assertEquals(PrefKeys.ADMIN_DISABLED, LockPreferences.getValue(PrefKeys.ADMIN_STATE_KEY, app, null));
	}
}
