/*
 * Robolectric tests drive the lock settings screen that MainActivity opens first, and check what
 * each tap writes to the lock preferences and what the lock service picks up. Each test starts
 * from Host.resetStatics with one launchable package registered. It builds the activity through
 * start, clicks views found by resource id and reads stored values back through stored. The main
 * looper is idled after setup and between taps, so posted work runs before the next assertion. A
 * test that creates the lock service keeps it in service so tearDown can destroy it.
 */
package com.sybenex;

import android.app.AlertDialog;
import android.app.Application;
import android.os.Looper;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.chatlocklibmain.SMLockService;
import com.sp.chatlock.gallerylock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

	/**
	 * Registered as launchable in setUp; the tests expect it as the list row below the SMS row and
	 * use it as the preference key that holds this app's lock state.
	 */
	private static final String CHAT = "com.example.chat";
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Stays null unless a test builds the service; tearDown destroys it only when set, so no
	 * service outlives its test.
	 */
	private ServiceController<SMLockService> service;

	@Before
	public void setUp() {
		Host.resetStatics();
		// Registering CHAT gives the app list a second row at index 1, under the SMS row at index
		// 0, which appRow and the assertions depend on.
		Host.addLaunchableApp(CHAT);
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
	}

	// MainActivity as the launcher opens it; it shows LockSettingsFragment (drawer position 0).
	private MainActivity start() {
		// setup() runs create, start and resume, and idling then runs callbacks the screen posted
		// while starting before any test reads its views.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private View appRow(MainActivity activity) {
		ListView list = (ListView) activity.findViewById(R.id.LIST_APP_LOCK);
		// getChildAt counts attached rows from the top, so index 1 is CHAT's row only while the
		// list shows the SMS row first and is laid out.
		return list.getChildAt(1);
	}

	private String stored(String key) {
		// Passes null as the fallback; tests rely on a key that was never written reading back as
		// null.
		return LockPreferences.getValue(key, app, null);
	}

	@Test
	public void tappingAnAppRowLocksAndUnlocksIt() {
		Host.storeSetup("1234", null, null);
		// Running every AsyncTask inline on the calling thread lets any task the screen starts
		// finish inside start rather than on a pool thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity activity = start();
		ListView list = (ListView) activity.findViewById(R.id.LIST_APP_LOCK);
		assertEquals("SMS Lock", ((TextView) list.getChildAt(0).findViewById(R.id.apptitle)).getText().toString());
		// The app's label: an activity without its own label shows its class name.
		assertEquals(CHAT + ".Main", ((TextView) appRow(activity).findViewById(R.id.apptitle)).getText().toString());

		Drawable icon = ((ImageView) appRow(activity).findViewById(R.id.appicon)).getDrawable();
		assertNotNull(icon);
		// assertSame proves the row shows the very drawable cached in the adapter's static
		// appIcons map under the package name, not a freshly loaded copy.
		assertSame(AppListAdapter.appIcons.get(CHAT), icon);

		// The first tap stores LOCK_OFF and the second LOCK_ON, so a tap switches the stored
		// value; idling between them lets work posted by the first tap run.
		appRow(activity).performClick();
		assertEquals(PrefKeys.LOCK_OFF, stored(CHAT));
		shadowOf(Looper.getMainLooper()).idle();
		appRow(activity).performClick();
		assertEquals(PrefKeys.LOCK_ON, stored(CHAT));
	}

	@Test
	public void smsRowLocksOnlyTheDefaultSmsApp() {
		Host.storeSetup("1234", null, null);
		// Marking CHAT enabled gives the service check below a locked app to set against the SMS
		// app.
		LockPreferences.setValue(CHAT, PrefKeys.ENABLED, app);
		// A default SMS package distinct from CHAT, so the SMS row's lock applies to a different
		// package than the app row's.
		ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.example.sms");
		MainActivity activity = start();
		View smsRow = ((ListView) activity.findViewById(R.id.LIST_APP_LOCK)).getChildAt(0);
		smsRow.performClick();
		assertEquals(PrefKeys.ENABLED, stored(PrefKeys.SMS_LOCK_STATUS));
		shadowOf(Looper.getMainLooper()).idle();
		smsRow.performClick();
		assertEquals(PrefKeys.STATUS_OFF, stored(PrefKeys.SMS_LOCK_STATUS));
		// Turning SMS lock off sets SMS_LOCK_STATUS to STATUS_OFF but leaves the global "Status"
		// key at STATUS_ON.
		assertEquals(PrefKeys.STATUS_ON, stored("Status"));

		// The service as it starts next: the SMS app opens without the PIN, the locked app does not.
		service = Robolectric.buildService(SMLockService.class).create();
		// Clearing earlier launches means the next started activity can only come from the
		// onAppInFront calls below.
		shadowOf(app).clearNextStartedActivities();
		service.get().onAppInFront("com.example.sms");
		assertNull(shadowOf(app).getNextStartedActivity());
		service.get().onAppInFront(CHAT);
		assertEquals(LoginScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tapWithoutPasswordOrWithLockOffChangesNoRow() {
		// No storeSetup here, so no password: a row tap starts passwordsetActivity and writes
		// nothing for CHAT.
		MainActivity activity = start();
		shadowOf(app).clearNextStartedActivities();
		appRow(activity).performClick();
		assertEquals(passwordsetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		assertNull(stored(CHAT));

		Host.storeSetup("1234", null, null);
		// With a password stored but the global status off, the tap shows an alert instead of
		// changing the row, again storing nothing.
		LockPreferences.setValue("Status", PrefKeys.STATUS_OFF, app);
		activity = start();
		appRow(activity).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.Plese_Select_All_Apps_Lock_Options), shadowOf(alert).getMessage().toString());
		assertNull(stored(CHAT));
	}

	@Test
	public void relockArrowsStepThroughPoliciesAndTellTheService() {
		Host.storeSetup("1234", null, null);
		// The service is created before the activity so its relockPolicy field can be compared at
		// the end with what the arrows stored.
		service = Robolectric.buildService(SMLockService.class).create();
		MainActivity activity = start();
		TextView option = (TextView) activity.findViewById(R.id.Relock_polacy_options);
		View next = activity.findViewById(R.id.Next_button);
		View previous = activity.findViewById(R.id.previos_botton);

		// Traced: previous gives Every time, next gives Until screen off, two more nexts give
		// Until 60 sec, and one previous from there returns to Until screen off; each step stores
		// the matching policy key.
		previous.performClick();
		assertEquals("Every time", option.getText().toString());
		assertEquals(PrefKeys.RELOCK_EVERY_TIME, stored(PrefKeys.RELOCK_POLICY));
		next.performClick();
		assertEquals("Until screen off", option.getText().toString());
		assertEquals(PrefKeys.RELOCK_SCREEN_OFF, stored(PrefKeys.RELOCK_POLICY));
		next.performClick();
		next.performClick();
		assertEquals("Until 60 sec", option.getText().toString());
		assertEquals(PrefKeys.RELOCK_AFTER_60_SEC, stored(PrefKeys.RELOCK_POLICY));
		previous.performClick();
		assertEquals("Until screen off", option.getText().toString());
		assertEquals(PrefKeys.RELOCK_SCREEN_OFF, stored(PrefKeys.RELOCK_POLICY));
		// Read by reflection from the running service, showing that it takes up the new policy
		// without being restarted.
		assertEquals(PrefKeys.RELOCK_SCREEN_OFF, ReflectionHelpers.getField(service.get(), "relockPolicy"));
	}

	@Test
	public void lockImageSwitchesTheStoredLockStatus() {
		Host.storeSetup("1234", null, null);
		MainActivity activity = start();
		// Right after setup with a password the stored status is already LOCKED; each tap on the
		// company_logo view then flips it between UNLOCKED and LOCKED.
		assertEquals(PrefKeys.LOCKED, stored(PrefKeys.LOCK_STATUS));
		View lockImage = activity.findViewById(R.id.company_logo);
		lockImage.performClick();
		assertEquals(PrefKeys.UNLOCKED, stored(PrefKeys.LOCK_STATUS));
		lockImage.performClick();
		assertEquals(PrefKeys.LOCKED, stored(PrefKeys.LOCK_STATUS));
	}
}
