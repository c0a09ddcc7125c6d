/*
 * Drives the PIN setup screen and the change-password and change-security forms under Robolectric,
 * then checks what reached LockPreferences, which alert message appeared and which activity was
 * started. Setup tests build passwordsetActivity directly through fillSetup. Change tests go
 * through openFromDrawer, which saves PIN 1234 with the city question and answer Paris, opens
 * MainActivity and returns the shown fragment's view. Digits are typed one per box, and the
 * helpers read dialogs and started intents from Robolectric's shadows. Each refusal test checks
 * the message and also that nothing was stored or started.
 */
package com.sybenex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.sp.chatlock.gallerylock.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

	private static final String CITY = "In which city were you born?";
	private static final String PET = "What is the name of your first pet?";
	private final Context app = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() {
		// Called before every test, so the stored-value and started-activity checks begin from
		// Host's reset state.
		Host.resetStatics();
	}

	/**
	 * Box i gets character i of digits, so "1234" with OLD puts "1" to "4" into the four boxes;
	 * digits shorter than boxIds makes substring throw.
	 */
	private static void type(View root, String digits, int... boxIds) {
		for (int i = 0; i < boxIds.length; i++) {
			((EditText) root.findViewById(boxIds[i])).setText(digits.substring(i, i + 1));
		}
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	private static String stored(String key) {
		return LockPreferences.getValue(key, RuntimeEnvironment.getApplication(), null);
	}

	private static String latestMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * The earlier dialog is captured so the assertNotSame proves this click raised a new alert,
	 * rather than rereading a message left over from an earlier step.
	 */
	private static String messageAfterClick(View button) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		button.performClick();
		assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
		return latestMessage();
	}

	/**
	 * Gives the class name of the next intent the activity started, or null when it started none.
	 */
	private static String started(Activity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	// Each digit goes into the focused box, so the boxes' own focus moves are relied on.
	private passwordsetActivity fillSetup(String pin, String repeat, int question, String answer) {
		// setup() runs the full lifecycle up to visible, so the first PIN box already holds focus
		// when typing begins.
		passwordsetActivity activity = Robolectric.buildActivity(passwordsetActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		for (char digit : pin.toCharArray()) {
			((EditText) root.findFocus()).setText(String.valueOf(digit));
		}
		// The repeat row starts at its own first box whatever box focus ended on after the PIN
		// digits.
		root.findViewById(R.id.Re_enter_password_editText1).requestFocus();
		for (char digit : repeat.toCharArray()) {
			((EditText) root.findFocus()).setText(String.valueOf(digit));
		}
		((Spinner) root.findViewById(R.id.osversions)).setSelection(question);
		((EditText) root.findViewById(R.id.questionanswer)).setText(answer);
		return activity;
	}

	@Test
	public void setupSavesPinQuestionAndAnswerAndOpensMain() {
		// Spinner position 2 is the city question, as the QUESTION check shows; position 1 is the
		// pet question.
		passwordsetActivity activity = fillSetup("1234", "1234", 2, "Paris");
		activity.findViewById(R.id.save_button).performClick();

		assertEquals("1234", stored(PrefKeys.PASSWORD));
		assertEquals(CITY, stored(PrefKeys.QUESTION));
		assertEquals("Paris", stored(PrefKeys.ANSWER));
		assertEquals(MainActivity.class.getName(), started(activity));
	}

	@Test
	public void setupDoneActionOnAnswerSaves() {
		// The DONE editor action on the answer field saves the same way the save button does.
		passwordsetActivity activity = fillSetup("1234", "1234", 1, "Rex");
		((EditText) activity.findViewById(R.id.questionanswer)).onEditorAction(EditorInfo.IME_ACTION_DONE);

		assertEquals("1234", stored(PrefKeys.PASSWORD));
		assertEquals(PET, stored(PrefKeys.QUESTION));
		assertEquals(MainActivity.class.getName(), started(activity));
	}

	@Test
	public void setupRefusesIncompleteMismatchedOrShortEntries() {
		// One case per refusal: three digits leave the fourth box empty, 1234 against 1235
		// mismatch, and the two-letter answer "Pa" is too short; messages pairs each case with its
		// alert by index.
		String[][] cases = { { "123", "123", "1", "Paris" }, { "1234", "1235", "2", "Paris" },
				{ "1234", "1234", "2", "Pa" } };
		int[] messages = { R.string.fill_all_fields, R.string.Your_Answer_Not_Match, R.string.Answercheck };
		for (int i = 0; i < cases.length; i++) {
			String[] c = cases[i];
			// Each case builds a fresh activity, so one case's typed boxes never carry into the
			// next.
			passwordsetActivity activity = fillSetup(c[0], c[1], Integer.parseInt(c[2]), c[3]);
			assertEquals(app.getString(messages[i]), messageAfterClick(activity.findViewById(R.id.save_button)));
			assertNull(stored(PrefKeys.PASSWORD));
			assertNull(stored(PrefKeys.ANSWER));
			assertNull(started(activity));
		}
	}

	private View openFromDrawer(int position) {
		// A PIN, question and answer are saved first, so the drawer forms have a stored PIN to
		// check against.
		Host.storeSetup("1234", CITY, "Paris");
		LockPreferences.setValue(PrefKeys.RECOVERY_ANSWER_KEY, PrefKeys.NO_ADMIN_VALUE, app);
		LockPreferences.setValue(PrefKeys.LOCK_MODE_KEY, "ONE", app);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.selectDrawerItem(position);
		// Runs work waiting on the main looper so the fragment picked by selectDrawerItem is
		// attached before frame_container is read.
		shadowOf(Looper.getMainLooper()).idle();
		return activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
	}

	private static final int[] OLD = { R.id.old_editText1, R.id.old_editText2, R.id.old_editText3, R.id.old_editText4 };
	private static final int[] NEW = { R.id.newpass_editText1, R.id.newpass_editText2, R.id.newpass_editText3,
			R.id.newpass_editText4 };
	private static final int[] CONFIRM = { R.id.coferm_enter_password_editText1, R.id.coferm_enter_password_editText2,
			R.id.conferm_enter_password_editText3, R.id.coferm_enter_password_editText4 };

	@Test
	public void changePasswordStoresNewPinAndOpensMain() {
		// Drawer position 4 opens the change-password form.
		View form = openFromDrawer(4);
		type(form, "1234", OLD);
		type(form, "5678", NEW);
		// There is no save click: typing the last confirm digit is enough to store 5678 and open
		// MainActivity.
		type(form, "5678", CONFIRM);

		assertEquals("5678", stored(PrefKeys.PASSWORD));
		assertEquals(MainActivity.class.getName(), started((Activity) form.getContext()));
	}

	@Test
	public void changePasswordRefusesWrongOldPinAndMismatch() {
		View form = openFromDrawer(4);
		Activity activity = (Activity) form.getContext();
		type(form, "9999", OLD);
		assertEquals(app.getString(R.string.oldpassword_not_match), latestMessage());
		for (int id : OLD) {
			// A wrong old PIN clears every old-PIN box.
			assertEquals("", text(form, id));
		}

		type(form, "1234", OLD);
		AlertDialog oldPinAlert = ShadowAlertDialog.getLatestAlertDialog();
		type(form, "5678", NEW);
		type(form, "5679", CONFIRM);
		assertNotSame(oldPinAlert, ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(app.getString(R.string.password_not_fullfill), latestMessage());
		for (int i = 0; i < 4; i++) {
			assertEquals("", text(form, NEW[i]));
			assertEquals("", text(form, CONFIRM[i]));
		}
		// After a mismatch, the new and confirm boxes are cleared, focus goes back to the first
		// new-PIN box, and the stored PIN stays 1234.
		assertTrue(form.findViewById(NEW[0]).isFocused());
		assertEquals("1234", stored(PrefKeys.PASSWORD));
		assertNull(started(activity));
	}

	@Test
	public void changeSecurityShowsStoredAndSavesNewQuestion() {
		// Drawer position 7 opens the change-security form.
		View form = openFromDrawer(7);
		type(form, "1234", OLD);
		// Only after the correct old PIN does the form show the stored question and answer.
		assertEquals(CITY, text(form, R.id.security_question_show));
		assertEquals("Paris", text(form, R.id.security_Answer));

		((Spinner) form.findViewById(R.id.osversions)).setSelection(1);
		((EditText) form.findViewById(R.id.questionanswer)).setText("Rex");
		form.findViewById(R.id.save_button).performClick();
		assertEquals(PET, stored(PrefKeys.QUESTION));
		assertEquals("Rex", stored(PrefKeys.ANSWER));
		assertEquals(MainActivity.class.getName(), started((Activity) form.getContext()));
	}

	@Test
	public void changeSecurityRefusesWrongPinNoQuestionOrShortAnswer() {
		View form = openFromDrawer(7);
		Activity activity = (Activity) form.getContext();
		Spinner questions = (Spinner) form.findViewById(R.id.osversions);
		EditText answer = (EditText) form.findViewById(R.id.questionanswer);
		type(form, "9999", OLD);
		assertEquals(app.getString(R.string.oldpassword_not_match), latestMessage());
		// With a wrong PIN the answer stays masked, and save is still refused with the same
		// wrong-PIN message.
		assertEquals("XXXXXXXXXXXX", text(form, R.id.security_Answer));
		questions.setSelection(1);
		answer.setText("Rex");
		assertEquals(app.getString(R.string.oldpassword_not_match), messageAfterClick(form.findViewById(R.id.save_button)));

		type(form, "1234", OLD);
		// Position 0 is no question at all, which gives the SelectQuestion alert.
		questions.setSelection(0);
		assertEquals(app.getString(R.string.SelectQuestion), messageAfterClick(form.findViewById(R.id.save_button)));
		questions.setSelection(1);
		answer.setText("Re");
		assertEquals(app.getString(R.string.Answercheck), messageAfterClick(form.findViewById(R.id.save_button)));

		// After every refusal, the question and answer saved by openFromDrawer are still
		// unchanged.
		assertEquals(CITY, stored(PrefKeys.QUESTION));
		assertEquals("Paris", stored(PrefKeys.ANSWER));
		assertNull(started(activity));
	}
}
