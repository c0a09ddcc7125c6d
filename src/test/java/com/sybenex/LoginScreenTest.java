/*
 * Robolectric tests for the PIN entry screen cover its keypad, PIN checking, recovery question and
 * intruder photo. They also cover the flipping ad card and the hand-off to the lock service. Each
 * test resets statics, registers a home screen, stores PIN, question and answer through
 * Host.storeSetup, opens LoginScreen through open and presses keypad buttons by id. It then checks
 * started activities, dialogs or the text of the four PIN boxes. Every screen opened is kept in
 * screens so tearDown can cancel its timer, whose flips keep running on their own thread. tearDown
 * also destroys any service built and deletes the photos recorded in newPhotos.
 */
package com.sybenex;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.webkit.WebView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Holds each LoginScreen opened through open so tearDown can cancel their timers after the
	 * test.
	 */
	private final List<LoginScreen> screens = new ArrayList<LoginScreen>();
	private ServiceController<SMLockService> service;
	/**
	 * Reassigned by the intruder test to just the photos it created, so tearDown deletes those and
	 * leaves files that existed before.
	 */
	private List<File> newPhotos = new ArrayList<File>();

	// A device's front camera: hands the picture callback real JPEG bytes.
	@Implements(Camera.class)
	public static class DeviceCamera extends ShadowCamera {
		/**
		 * Robolectric injects the Camera this shadow belongs to; it is handed to the callback as
		 * the camera that took the picture.
		 */
		@RealObject Camera camera;

		@Implementation
		protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				// An 8x6 RGB image written by ImageIO gives a small JPEG that BitmapFactory can
				// decode when the test checks the saved file.
				ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "jpg", out);
				jpeg.onPictureTaken(out.toByteArray(), camera);
			} catch (IOException e) {
				// takePicture cannot declare the checked IOException, so it is rethrown unchecked
				// and fails the test.
				throw new RuntimeException(e);
			}
		}
	}

	@Before
	public void setUp() {
		Host.resetStatics();
		Host.registerHome();
	}

	@After
	public void tearDown() {
		for (LoginScreen screen : screens) {
			// A screen that never started its timer leaves the field null, so it is skipped.
			if (screen.timer != null) {
				screen.timer.cancel();
			}
		}
		if (service != null) {
			service.destroy();
		}
		for (File photo : newPhotos) {
			photo.delete();
		}
	}

	private LoginScreen open(Intent intent) {
		// A null intent, as most tests pass, gives a plain launch; an intent from the service
		// makes the screen act for the app that was locked.
		ActivityController<LoginScreen> controller = Robolectric.buildActivity(LoginScreen.class, intent).setup();
		screens.add(controller.get());
		shadowOf(Looper.getMainLooper()).idle();
		return controller.get();
	}

	/**
	 * Clicks each id in the given order, one click per key press.
	 */
	private static void press(LoginScreen screen, int... keys) {
		for (int key : keys) {
			screen.findViewById(key).performClick();
		}
	}

	/**
	 * Idling after the click runs work the dialog button posted before the caller's next
	 * assertion.
	 */
	private static void tap(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String boxes(LoginScreen screen) {
		// Joins the four boxes with commas, so "1,2,3," means three boxes filled and the fourth
		// empty, and ",,," means none.
		return screen.pinBox1.getText() + "," + screen.pinBox2.getText() + "," + screen.pinBox3.getText() + "," + screen.pinBox4.getText();
	}

	private static List<File> photos() {
		File[] files = new File("/sdcard/", PrefKeys.IMAGE_FOLDER).listFiles();
		// listFiles returns null when the folder does not exist, mapped to an empty list so the
		// before-and-after difference still works.
		return files == null ? new ArrayList<File>() : new ArrayList<File>(Arrays.asList(files));
	}

	private Intent nextActivity() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void withoutPasswordStartsServiceAndOpensMain() {
		// Only create runs: with no password stored the screen is expected to start the lock
		// service and MainActivity and finish from onCreate.
		LoginScreen screen = Robolectric.buildActivity(LoginScreen.class).create().get();

		assertEquals(SMLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void keypadFillsBoxesInTurn() {
		Host.storeSetup("1234", "Pet?", "Rex");
		LoginScreen screen = open(null);

		press(screen, R.id.BUTTON_ONE, R.id.BUTTON_TWO, R.id.BUTTON_THREE);
		assertEquals("1,2,3,", boxes(screen));
	}

	@Test
	public void rightPinOpensMain() {
		Host.storeSetup("1234", "Pet?", "Rex");
		LoginScreen screen = open(null);

		press(screen, R.id.BUTTON_ONE, R.id.BUTTON_TWO, R.id.BUTTON_THREE, R.id.BUTTON_FOUR);

		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void rightPinToAuthenticateLetsTheLockedAppThrough() {
		Host.storeSetup("1234", "Pet?", "Rex");
		// LOCKED status and an enabled package make the service, once the package comes to the
		// front, start LoginScreen; that intent opens the screen below.
		LockPreferences.setValue(PrefKeys.LOCK_STATUS, PrefKeys.LOCKED, app);
		LockPreferences.setValue("com.example.chat", PrefKeys.ENABLED, app);
		service = Robolectric.buildService(SMLockService.class).create();
		// Makes a bind to SMLockService from the screen receive the running service's own binder,
		// so the unlock reaches the same instance the test queries.
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, SMLockService.class), service.get().onBind(null));
		service.get().onAppInFront("com.example.chat");
		LoginScreen screen = open(nextActivity());

		press(screen, R.id.BUTTON_ONE, R.id.BUTTON_TWO, R.id.BUTTON_THREE, R.id.BUTTON_FOUR);
		shadowOf(Looper.getMainLooper()).idle();

		// After the right PIN no activity starts, so the screen lets the app through instead of
		// opening MainActivity; the second onAppInFront starting nothing shows the service kept
		// the unlock.
		assertNull(nextActivity());
		service.get().onAppInFront("com.example.chat");
		assertNull(nextActivity());
	}

	@Test
	public void wrongPinShowsAlertAndTryAgainEmptiesBoxes() {
		Host.storeSetup("1234", "Pet?", "Rex");
		LoginScreen screen = open(null);

		// Four nines never match the stored 1234; the fourth key press triggers the check, and Try
		// Again empties all boxes.
		press(screen, R.id.BUTTON_NINE, R.id.BUTTON_NINE, R.id.BUTTON_NINE, R.id.BUTTON_NINE);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Alert", shadowOf(alert).getTitle().toString());
		tap(alert, DialogInterface.BUTTON_NEGATIVE);

		assertEquals(",,,", boxes(screen));
		assertNull(nextActivity());
	}

	@Test
	public void forgotPinRightAnswerShowsPassword() {
		Host.storeSetup("1234", "Pet?", "Rex");
		LoginScreen screen = open(null);

		press(screen, R.id.BUTTON_RECOVER_PIN);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(question).getMessage().toString().endsWith("Pet?"));
		((TextView) question.findViewById(R.id.editTextDialogUserInput)).setText(" Rex ");
		tap(question, DialogInterface.BUTTON_POSITIVE);

		assertEquals("Your Password Is:1234", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(shadows = DeviceCamera.class)
	public void wrongPinWithIntruderSettingSavesFrontCameraJpeg() throws IOException {
		// Turns the intruder option on in the default SharedPreferences before the screen opens,
		// where the test expects it to be read.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("Interducer_Enable_desiable_checkbox", true).commit();
		Host.addCameras(true);
		Host.storeSetup("1234", "Pet?", "Rex");
		// Snapshot of the folder so only files created by the wrong PIN are counted.
		List<File> before = photos();
		LoginScreen screen = open(null);

		press(screen, R.id.BUTTON_NINE, R.id.BUTTON_NINE, R.id.BUTTON_NINE, R.id.BUTTON_NINE);
		newPhotos = photos();
		newPhotos.removeAll(before);

		// Exactly one new file, named .jpg and decodable as a bitmap, is saved for one wrong PIN.
		assertEquals(1, newPhotos.size());
		assertTrue(newPhotos.get(0).getName().endsWith(".jpg"));
		byte[] jpeg = Files.readAllBytes(newPhotos.get(0).toPath());
		assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
		// One image: no second JPEG start marker follows the first.
		assertEquals(-1, new String(jpeg, StandardCharsets.ISO_8859_1).indexOf("\u00ff\u00d8", 2));
	}

	@Test
	public void adCardShowsPlaceholderFlipsAndOpensStorePage() throws InterruptedException {
		Host.storeSetup("1234", "Pet?", "Rex");
		LoginScreen screen = open(null);

		// The timer flips the card from its own thread at once, and back 6 s later.
		assertTrue(waitForCard(screen, FlipCardBackFragment.class));
		assertTrue(waitForCard(screen, CardFrontFragment.class));
		// Once the front is back the timer is cancelled so no further flip swaps the card while it
		// is inspected.
		screen.timer.cancel();
		WebView card = ((CardFrontFragment) screen.getFragmentManager().findFragmentById(R.id.add)).webView;
		// With no ad loaded the card shows the no_add drawable as its background.
		assertEquals(R.drawable.no_add, shadowOf(card.getBackground()).getCreatedFromResId());

		// A single ACTION_DOWN at 0,0 is enough to open the store page; no ACTION_UP follows.
		card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));

		Intent store = nextActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/developer?id=Sample+Studio", store.getDataString());
	}

	private static boolean waitForCard(LoginScreen screen, Class<?> card) throws InterruptedException {
		// Polls for up to 20 s; each round idles the main looper so flips posted from the timer
		// thread run, then sleeps 10 ms, and a timeout returns false so the assertion fails
		// instead of hanging.
		long deadline = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			android.app.Fragment shown = screen.getFragmentManager().findFragmentById(R.id.add);
			// Requiring a view means the fragment has been created and laid out, not just added.
			if (card.isInstance(shown) && shown.getView() != null) {
				return true;
			}
			Thread.sleep(10);
		}
		return false;
	}

	@Test
	public void pinIsComparedTrimmedAndOnlyAgainstCompleteSetup() {
		// The PIN has a trailing space and the answer is null; typing 1234 then starts nothing and
		// shows an alert, so an incomplete setup is not accepted.
		Host.storeSetup("1234 ", "Pet?", null);
		LoginScreen incomplete = open(null);
		press(incomplete, R.id.BUTTON_ONE, R.id.BUTTON_TWO, R.id.BUTTON_THREE, R.id.BUTTON_FOUR);
		assertNull(nextActivity());
		assertEquals("Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

		// After this call the test expects the setup to count as complete and the stored "1234 "
		// to match 1234 typed, so the stored PIN is compared trimmed.
		Host.storeSetup(null, null, "Rex");
		LoginScreen complete = open(null);
		press(complete, R.id.BUTTON_ONE, R.id.BUTTON_TWO, R.id.BUTTON_THREE, R.id.BUTTON_FOUR);
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
	}

	@Test
	public void deleteKeyClearsLastFilledBoxDownToNone() {
		Host.storeSetup("1234", "Pet?", "Rex");
		LoginScreen screen = open(null);
		// BUTTON_OK deletes; pressed on empty boxes it leaves them empty.
		press(screen, R.id.BUTTON_OK);
		assertEquals(",,,", boxes(screen));

		// Traced: 9876 then one delete gives 9,8,7,; two more give 9,,,; two more give ,,, with
		// the last press changing nothing.
		press(screen, R.id.BUTTON_NINE, R.id.BUTTON_EIGHT, R.id.BUTTON_SEVEN, R.id.BUTTON_SIX);
		press(screen, R.id.BUTTON_OK);
		assertEquals("9,8,7,", boxes(screen));
		press(screen, R.id.BUTTON_OK, R.id.BUTTON_OK);
		assertEquals("9,,,", boxes(screen));
		press(screen, R.id.BUTTON_OK, R.id.BUTTON_OK);
		assertEquals(",,,", boxes(screen));
	}

	@Test
	public void forgotPinWrongAnswerAlertsAndEmptiesBoxes() {
		Host.storeSetup("1234", "Pet?", "Rex");
		LoginScreen screen = open(null);
		// Two digits are typed first to show that a wrong recovery answer also clears a partial
		// entry.
		press(screen, R.id.BUTTON_ONE, R.id.BUTTON_TWO);

		press(screen, R.id.BUTTON_RECOVER_PIN);
		AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
		((TextView) question.findViewById(R.id.editTextDialogUserInput)).setText("Cat");
		tap(question, DialogInterface.BUTTON_POSITIVE);

		assertEquals("Alert", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertEquals(",,,", boxes(screen));
	}
}
