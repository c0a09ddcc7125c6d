/*
 * Robolectric tests check what MainActivity shows without a password, the one-time EULA, the
 * device-admin request and the accessibility setup dialog. They also check the drawer's items and
 * checkboxes and what happens on restart. setUp resets statics, start builds, resumes and idles a
 * fresh activity, and startSetUp stores a password plus the admin and lock-mode answers first.
 * Several tests start a second activity within the same test to check that a choice stored by the
 * first launch changes the next one. Assertions read back preferences, the fragments in the
 * containers, dialogs and started intents.
 */
package com.sybenex;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.ListView;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.chatlocklibmain.SMDeviceAdminReceiver;
import com.chatlocklibmain.SMLockService;
import com.cyrelia.chatlock.Demo_Accesability_Class;
import com.lanritor.view.CirclePageIndicator;
import com.sp.chatlock.gallerylock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		Host.resetStatics();
	}

	private MainActivity start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	// Password stored, admin already asked about and the setup dialog answered.
	private MainActivity startSetUp() {
		// Storing NO_ADMIN_VALUE under RECOVERY_ANSWER_KEY matches what the admin test shows start
		// writing after asking once, and "ONE" under LOCK_MODE_KEY is what the setup dialog stores
		// when answered.
		Host.storeSetup("1234", "In which city were you born?", "Paris");
		LockPreferences.setValue(PrefKeys.RECOVERY_ANSWER_KEY, PrefKeys.NO_ADMIN_VALUE, app);
		LockPreferences.setValue(PrefKeys.LOCK_MODE_KEY, "ONE", app);
		return start();
	}

	private static Fragment shown(MainActivity activity, int containerId) {
		// Returns whatever support fragment occupies the container, or null when it is empty.
		return activity.getSupportFragmentManager().findFragmentById(containerId);
	}

	private static CheckBox drawerCheckBox(MainActivity activity, int row) {
		ListView list = (ListView) activity.findViewById(R.id.list_slidermenu);
		// row counts attached drawer rows from the top; rows 1 and 3 hold the checkboxes the tests
		// click.
		return (CheckBox) list.getChildAt(row).findViewById(R.id.checkBox);
	}

	@Test
	public void withoutPasswordShowsLockSettingsSliderAndEula() {
		MainActivity activity = start();

		assertTrue(shown(activity, R.id.frame_container) instanceof LockSettingsFragment);
		Fragment slider = shown(activity, R.id.slider_image);
		assertTrue(slider instanceof SliderImageFragment);
		ViewPager pager = (ViewPager) slider.getView().findViewById(R.id.viewpager);
		// The slider pager holds five pages, and its circle indicator is wired as the pager's page
		// change listener, read here by reflection.
		assertEquals(5, pager.getAdapter().getCount());
		CirclePageIndicator indicator = (CirclePageIndicator) slider.getView().findViewById(R.id.indicator);
		assertSame(indicator, ReflectionHelpers.getField(pager, "mOnPageChangeListener"));
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(eula.isShowing());
		assertEquals(activity.getString(R.string.eula_title), shadowOf(eula).getTitle().toString());

		// Jumps straight to the last page, index 4, without animation; that page's button1 opens
		// passwordsetActivity.
		pager.setCurrentItem(4, false);
		shadowOf(Looper.getMainLooper()).idle();
		pager.findViewById(R.id.button1).performClick();
		assertEquals(passwordsetActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void eulaShowsOnlyUntilAccepted() {
		start();
		AlertDialog eula = ShadowAlertDialog.getLatestAlertDialog();
		eula.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		start();
		// The second start shows no new dialog, so the latest is still the first EULA: acceptance
		// is stored and checked on launch.
		assertSame(eula, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void asksForDeviceAdminOnceAndRecordsNoneActive() {
		Host.storeSetup("1234", "In which city were you born?", "Paris");
		MainActivity activity = start();

		// The first start with a password asks for device admin through startActivityForResult and
		// records NO_ADMIN_VALUE at once.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		assertEquals(new ComponentName(app, SMDeviceAdminReceiver.class),
				request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		assertEquals(PrefKeys.NO_ADMIN_VALUE, LockPreferences.getValue(PrefKeys.RECOVERY_ANSWER_KEY, app, null));

		MainActivity.adminPromptCount = 0; // a new process
		// With the static count reset, only the stored preference can stop a second request, and
		// none is made.
		assertNull(shadowOf(start()).getNextStartedActivityForResult());
	}

	@Test
	public void setupDialogOpensAccessibilityDemoAndCancelStoresLockMode() {
		Host.storeSetup("1234", "In which city were you born?", "Paris");
		LockPreferences.setValue(PrefKeys.RECOVERY_ANSWER_KEY, PrefKeys.NO_ADMIN_VALUE, app);
		MainActivity activity = start();
		Dialog setup = ShadowDialog.getLatestDialog();
		assertTrue(setup.isShowing());

		// fillview_fb_root opens the accessibility demo; cancel closes the dialog and still stores
		// "ONE".
		setup.findViewById(R.id.fillview_fb_root).performClick();
		assertEquals(Demo_Accesability_Class.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		setup.findViewById(R.id.Accessability_Cancle).performClick();
		assertFalse(setup.isShowing());
		assertEquals("ONE", LockPreferences.getValue(PrefKeys.LOCK_MODE_KEY, app, null));

		// Counts dialogs so far so the next start can be shown to open none.
		int dialogs = ShadowDialog.getShownDialogs().size();
		start();
		assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void returningInDefaultLockModeReplacesTheScreen() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// With no password set, pausing, stopping and restarting makes the activity start a new
		// MainActivity and finish itself.
		controller.pause().stop().restart();

		assertEquals(MainActivity.class.getName(),
				shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(controller.get().isFinishing());
	}

	@Test
	public void setupDialogOkStoresLockModeOnlyWithAccessibilityOn() {
		Host.storeSetup("1234", "In which city were you born?", "Paris");
		LockPreferences.setValue(PrefKeys.RECOVERY_ANSWER_KEY, PrefKeys.NO_ADMIN_VALUE, app);
		start();
		Dialog setup = ShadowDialog.getLatestDialog();
		// OK without accessibility leaves the dialog open and stores no mode.
		setup.findViewById(R.id.Accessability_ok).performClick();
		assertTrue(setup.isShowing());
		assertNull(LockPreferences.getValue(PrefKeys.LOCK_MODE_KEY, app, null));

		// With the static flag set the roles turn: cancel keeps the dialog open, while OK closes
		// it and stores "ONE".
		PrefKeys.accessibilityEnabled = true;
		start();
		setup = ShadowDialog.getLatestDialog();
		setup.findViewById(R.id.Accessability_Cancle).performClick();
		assertTrue(setup.isShowing());
		setup.findViewById(R.id.Accessability_ok).performClick();
		assertFalse(setup.isShowing());
		assertEquals("ONE", LockPreferences.getValue(PrefKeys.LOCK_MODE_KEY, app, null));
	}

	@Test
	public void drawerItemsOpenTheirScreens() {
		MainActivity activity = startSetUp();
		ListView drawer = (ListView) activity.findViewById(R.id.list_slidermenu);
		// Array index is the drawer position; null marks positions that do not replace the frame
		// fragment, and those are tested separately below or in the checkbox tests.
		Class<?>[] screens = { LockSettingsFragment.class, null, null, null, PasswordChangeFragment.class,
				CyreLiaFragment.class, null, ChangeSecurityFragment.class, HelpFragment.class,
				DisclaimerFragment.class, null, AboutFragment.class };
		for (int position = 0; position < screens.length; position++) {
			if (screens[position] != null) {
				// The clicked row view, its position and an id equal to the position are passed as
				// the list would pass them.
				drawer.performItemClick(drawer.getChildAt(position), position, position);
				shadowOf(Looper.getMainLooper()).idle();
				assertEquals(screens[position], shown(activity, R.id.frame_container).getClass());
			}
		}
		// Help hosts its slider as a child fragment in its own container, not in the activity's
		// fragment manager.
		assertNull(shown(activity, R.id.slider_image_help));
		activity.selectDrawerItem(8);
		shadowOf(Looper.getMainLooper()).idle();
		Fragment help = shown(activity, R.id.frame_container);
		assertTrue(help.getChildFragmentManager().findFragmentById(R.id.slider_image_help) instanceof SliderImageFragment);

		// Item 6 alerts when Host has no cameras and opens the intruder settings once
		// Host.addCameras(true) has run.
		activity.selectDrawerItem(6);
		assertEquals(activity.getString(R.string.This_options_does_not_support_your_device),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Host.addCameras(true);
		activity.selectDrawerItem(6);
		assertEquals(InterducerPrefereances.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Item 10 opens a web page with ACTION_VIEW, and item 2 restarts MainActivity and finishes
		// this one.
		activity.selectDrawerItem(10);
		Intent moreApps = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
		assertTrue(moreApps.getDataString().startsWith("http://ads.example/AdsRedirect/"));
		activity.selectDrawerItem(2);
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void withoutPasswordDrawerItemsShowLockSettingsAndSlider() {
		MainActivity activity = start();
		// Without a password each listed position puts new LockSettings and slider fragments in
		// place, starts nothing and keeps the activity open.
		for (int position : new int[] { 0, 2, 4, 5, 6, 7, 9, 10, 11 }) {
			Fragment settings = shown(activity, R.id.frame_container);
			Fragment slider = shown(activity, R.id.slider_image);
			activity.selectDrawerItem(position);
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(shown(activity, R.id.frame_container) instanceof LockSettingsFragment);
			assertNotSame(settings, shown(activity, R.id.frame_container));
			assertTrue(shown(activity, R.id.slider_image) instanceof SliderImageFragment);
			assertNotSame(slider, shown(activity, R.id.slider_image));
			assertNull(shadowOf(activity).getNextStartedActivity());
			assertFalse(activity.isFinishing());
		}
	}

	@Test
	public void drawerRowOneTurnsWholeLockOffAndOn() {
		// The service is created before the activity so its lockEnabled field is seen following
		// the checkbox; finally destroys it even when an assertion fails.
		ServiceController<SMLockService> service = Robolectric.buildService(SMLockService.class).create();
		try {
			CheckBox lock = drawerCheckBox(startSetUp(), 1);
			assertTrue(lock.isChecked());

			lock.performClick();
			assertEquals(PrefKeys.STATUS_OFF, LockPreferences.getValue("Status", app, null));
			assertFalse((Boolean) ReflectionHelpers.getField(service.get(), "lockEnabled"));
			lock.performClick();
			assertEquals(PrefKeys.STATUS_ON, LockPreferences.getValue("Status", app, null));
			assertTrue((Boolean) ReflectionHelpers.getField(service.get(), "lockEnabled"));
		} finally {
			service.destroy();
		}
	}

	@Test
	public void drawerRowThreeRequestsOrRemovesDeviceAdmin() {
		MainActivity activity = startSetUp();
		// An unchecked admin row requests device admin with the app's explanation text.
		drawerCheckBox(activity, 3).performClick();
		Intent request = shadowOf(activity).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		assertEquals(activity.getString(R.string.app_message),
				request.getCharSequenceExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));

		// The user granted it: the receiver stored it and the admin is active.
		ComponentName admin = new ComponentName(app, SMDeviceAdminReceiver.class);
		DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
		// The shadow policy manager marks the admin active and the stored state says
		// ADMIN_ENABLED, so a new activity shows row 3 checked.
		shadowOf(policy).setActiveAdmin(admin);
		LockPreferences.setValue(PrefKeys.ADMIN_STATE_KEY, PrefKeys.ADMIN_ENABLED, app);
		CheckBox adminBox = drawerCheckBox(start(), 3);
		assertTrue(adminBox.isChecked());

		// Clicking a checked row removes the active admin and stores ADMIN_DISABLED.
		adminBox.performClick();
		assertEquals(PrefKeys.ADMIN_DISABLED, LockPreferences.getValue(PrefKeys.ADMIN_STATE_KEY, app, null));
		assertFalse(policy.isAdminActive(admin));
	}
}
