/*
 * Robolectric tests cover smaller screens: the intruder settings and saved-photo list, the chat
 * heads dialog opened from the drawer, the accessibility demo and the Lockguranted delay screen.
 * Each test resets statics first. JPEGs written into the image folder are recorded in written and
 * deleted in tearDown; files removed to test the empty case are not restored.
 */
package com.sybenex;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import com.chatlocklibmain.PrefKeys;
import com.cyrelia.chatlock.Demo_Accesability_Class;
import com.ixvavia.CameraMainActivity;
import com.sp.chatlock.gallerylock.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private final List<File> written = new ArrayList<File>();

	@Before
	public void setUp() {
		Host.resetStatics();
	}

	@After
	public void tearDown() {
		for (File photo : written) {
			photo.delete();
		}
	}

	private String nextActivityClass() {
		return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Counts only ImageView children of photo_list, so any other view in that list is left out.
	 */
	private static int imageViews(CameraMainActivity screen) {
		ViewGroup list = (ViewGroup) screen.findViewById(R.id.photo_list);
		int count = 0;
		for (int i = 0; i < list.getChildCount(); i++) {
			count += list.getChildAt(i) instanceof ImageView ? 1 : 0;
		}
		return count;
	}

	@Test
	public void intruderSettingsStoreCheckboxAndOpenSavedPhotos() throws IOException {
		InterducerPrefereances settings = Robolectric.buildActivity(InterducerPrefereances.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = settings.getListView();

		assertTrue(settings.findPreference("Interducer_Enable_desiable_checkbox") instanceof CheckBoxPreference);
		// Position 0 toggles the checkbox preference, stored under its key in the default
		// SharedPreferences; position 1 starts CameraMainActivity.
		list.performItemClick(null, 0, 0);
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("Interducer_Enable_desiable_checkbox", false));
		list.performItemClick(null, 1, 1);
		Intent photosIntent = shadowOf(app).getNextStartedActivity();
		assertEquals(CameraMainActivity.class.getName(), photosIntent.getComponent().getClassName());

		File folder = new File("/sdcard/", PrefKeys.IMAGE_FOLDER);
		// Empties the folder so the screen below sees no photos; these deletions are not recorded.
		File[] left = folder.listFiles();
		for (int i = 0; left != null && i < left.length; i++) {
			left[i].delete();
		}
		// Reusing the settings' intent launches the photo screen as that preference would.
		CameraMainActivity empty = Robolectric.buildActivity(CameraMainActivity.class, photosIntent).setup().get();
		assertEquals(0, imageViews(empty));
		assertEquals(View.VISIBLE, empty.findViewById(R.id.no_photos).getVisibility());

		// The folder may be missing when listFiles returned null, so it is created before writing.
		folder.mkdirs();
		for (String name : new String[] {"IMG_test_a.jpg", "IMG_test_b.jpg"}) {
			File photo = new File(folder, name);
			written.add(photo);
			// Two small 8x6 JPEGs give two image views and hide the no_photos message.
			ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", photo);
		}
		CameraMainActivity photos = Robolectric.buildActivity(CameraMainActivity.class, photosIntent).setup().get();
		assertEquals(2, imageViews(photos));
		assertEquals(View.GONE, photos.findViewById(R.id.no_photos).getVisibility());
	}

	@Test
	public void chatHeadsDialogOpensDemoScreenAndReturnsToMain() {
		Host.storeSetup("1234", "Pet?", "Rex");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(app).clearNextStartedActivities();

		// Drawer item 5 opens the chat heads dialog with its password checkbox already checked
		// when a password is stored.
		main.selectDrawerItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(((CheckBox) dialog.findViewById(R.id.fillview_password_checkox)).isChecked());

		dialog.findViewById(R.id.fillview_fb_root).performClick();
		assertEquals(Demo_Accesability_Class.class.getName(), nextActivityClass());
		// OK starts MainActivity and closes the dialog.
		dialog.findViewById(R.id.Accessability_ok).performClick();
		assertEquals(MainActivity.class.getName(), nextActivityClass());
		assertFalse(dialog.isShowing());

		main.selectDrawerItem(5);
		shadowOf(Looper.getMainLooper()).idle();
		dialog = ShadowDialog.getLatestDialog();
		// Selecting item 0 while the dialog is open dismisses it.
		main.selectDrawerItem(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void accessibilityDemoOpensSystemAccessibilitySettings() {
		Demo_Accesability_Class demo = Robolectric.buildActivity(Demo_Accesability_Class.class).setup().get();

		demo.findViewById(R.id.open_accessibility_settings).performClick();

		assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
	}

	@Test
	public void lockGuarantedOpensMainAfterItsDelay() {
		Lockguranted screen = Robolectric.buildActivity(Lockguranted.class).setup().get();
		assertNull(shadowOf(app).getNextStartedActivity());

		// Advancing the paused main looper by 2 s runs the delayed start: nothing starts before
		// it, and MainActivity starts after while the screen finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(MainActivity.class.getName(), nextActivityClass());
		assertTrue(screen.isFinishing());
	}
}
