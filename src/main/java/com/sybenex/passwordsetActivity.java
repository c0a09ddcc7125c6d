/*
 * First-time setup screen: the user types a PIN into four boxes, repeats it in four more, picks a
 * question and types an answer. onCreate wires focus-moving listeners into each group of boxes,
 * fills the question spinner and attaches the save button. savePassword rereads every box,
 * requires all of them and the answer to be filled and a real question chosen, then requires the
 * two PIN entries to match box by box and the answer to have at least three characters. Only then
 * are the PIN, question and answer written to LockPreferences, after which MainActivity opens and
 * this screen finishes.
 */
package com.sybenex;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.sp.chatlock.gallerylock.R;

/**
 * Each box listener is built with references to its neighbouring boxes, so this activity holds
 * only the first box, the answer box and the spinner controls as fields.
 */
public class passwordsetActivity extends android.support.v7.app.ActionBarActivity {

    // Password fields
    EditText firstPasswordField;
    EditText answerEditText;
    /**
     * password1 to password4 hold the first entry and rePassword1 to rePassword4 the repeated one;
     * savePassword overwrites all eight on each call.
     */
    String password1;
    String password2;
    String password3;
    String password4;
    String rePassword1;
    String rePassword2;
    String rePassword3;
    String rePassword4;

    // Security spinner and suggestion button
    public String[] securityQuestions;
    public Spinner questionSpinner;
    ImageView suggestionButton;
    Button saveButton;

    // Initialize answer EditText and save button
    public void initAnswerAndSave() {
        // Looked up by id after setContentView, so this must be called from onCreate after the
        // layout is set.
        answerEditText = (EditText) findViewById(R.id.questionanswer);
        answerEditText.setOnEditorActionListener(new PasswordEditorActionListener(this));

        saveButton = (Button) findViewById(R.id.save_button);
        // Save clicks are handled by PasswordSetClickListener, which is built with a reference to
        // this activity.
        saveButton.setOnClickListener(new PasswordSetClickListener(this));
    }

    // Save password
    public void onSaveClicked() {
        // A thin entry point that delegates directly to savePassword.
        savePassword();
    }

    public void savePassword() {
        // Each box is looked up again by id, so the values are current at the moment of the click.
        EditText temp = (EditText) findViewById(R.id.editText1);
        password1 = temp.getText().toString();
        temp = (EditText) findViewById(R.id.editText2);
        password2 = temp.getText().toString();
        temp = (EditText) findViewById(R.id.editText3);
        password3 = temp.getText().toString();
        temp = (EditText) findViewById(R.id.editText4);
        password4 = temp.getText().toString();

        temp = (EditText) findViewById(R.id.Re_enter_password_editText1);
        rePassword1 = temp.getText().toString();
        temp = (EditText) findViewById(R.id.Re_enter_password_editText2);
        rePassword2 = temp.getText().toString();
        temp = (EditText) findViewById(R.id.Re_enter_password_editText3);
        rePassword3 = temp.getText().toString();
        temp = (EditText) findViewById(R.id.Re_enter_password_editText4);
        rePassword4 = temp.getText().toString();

        // The answer is read here, not from the answerEditText field, so this does not depend on
        // initAnswerAndSave having stored it.
        EditText answerField = (EditText) findViewById(R.id.questionanswer);
        String answer = answerField.getText().toString();

        // Empty boxes are tested before the PIN entries are compared, so a missing digit shows the
        // fill-all-fields dialog, not the mismatch dialog, even when the filled digits differ.
        if (password1.length() > 0 && password2.length() > 0 && password3.length() > 0 && password4.length() > 0 &&
                rePassword1.length() > 0 && rePassword2.length() > 0 && rePassword3.length() > 0 &&
                rePassword4.length() > 0 && answer != null && answer.length() > 0 &&
                !questionSpinner.getSelectedItem().equals("Select security question")) {
            // Compares box by box: 1,2,3,4 against 1,2,3,5 fails on the fourth pair and shows the
            // mismatch dialog.
            if (password1.equals(rePassword1) && password2.equals(rePassword2) &&
                    password3.equals(rePassword3) && password4.equals(rePassword4)) {
                // For boxes "1","2","3","4" the saved PIN is "1234", the same form that
                // ChangeSecurityFragment compares against.
                String pin = password1 + password2 + password3 + password4;
                // "ab" has two characters, so it shows the answer dialog and nothing is written.
                if (answer.length() < 3) {
                    showAnswerCheckDialog();
                } else {
                    // Nothing is persisted unless every check has passed, so a rejected attempt
                    // leaves any earlier values as they were.
                    LockPreferences.setValue(PrefKeys.PASSWORD, pin, this.getApplicationContext());
                    LockPreferences.setValue(PrefKeys.SECURITY_QUESTION, (String) questionSpinner.getSelectedItem(), this.getApplicationContext());
                    LockPreferences.setValue(PrefKeys.SECURITY_ANSWER, answer, this.getApplicationContext());
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    finish();
                }
            } else {
                // Shown when the two PIN entries differ.
                showMismatchDialog();
            }
        } else {
            showEmptyFieldsDialog();
        }
    }

    // Show mismatch dialog
    public void showMismatchDialog() {
        // Builds an alert that cannot be cancelled; its cancel button is handled by
        // MismatchCancelListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String alertTitle = getString(R.string.Alert);
        Spannable spannableTitle = new SpannableString(alertTitle);
        spannableTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, alertTitle.length(), 0);
        builder.setTitle(alertTitle);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(getString(R.string.Your_Answer_Not_Match)).setCancelable(false)
                .setNegativeButton(getString(R.string.CANCEL), new MismatchCancelListener(this));
        builder.create().show();
    }

    // Show empty fields dialog
    public void showEmptyFieldsDialog() {
        // Builds an alert for missing input; its cancel button is handled by
        // EmptyFieldsCancelListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String alertTitle = getString(R.string.Alert);
        Spannable spannableTitle = new SpannableString(alertTitle);
        spannableTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, alertTitle.length(), 0);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(alertTitle);
        builder.setMessage(getString(R.string.fill_all_fields)).setCancelable(false)
                .setNegativeButton(getString(R.string.CANCEL), new EmptyFieldsCancelListener(this));
        builder.create().show();
    }

    // Show answer check dialog
    public void showAnswerCheckDialog() {
        // Builds an alert for an answer that is too short; its try-again button is handled by
        // AnswerCheckTryAgainListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String alertTitle = getString(R.string.Alert);
        Spannable spannableTitle = new SpannableString(alertTitle);
        spannableTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, alertTitle.length(), 0);
        builder.setTitle(alertTitle);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(getString(R.string.Answercheck)).setCancelable(false)
                .setNegativeButton(R.string.TRY_AGAIN, new AnswerCheckTryAgainListener(this));
        builder.create().show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().hide();
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.passsetnew);

        firstPasswordField = (EditText) findViewById(R.id.editText1);
        firstPasswordField.requestFocus();
        // Loaded before the adapter is built from it.
        securityQuestions = getResources().getStringArray(R.array.testArray);

        // Both setup methods request focus; setupPasswordFields runs second, so the first PIN box
        // ends up focused.
        setupRePasswordFields();
        setupPasswordFields();

        suggestionButton = (ImageView) findViewById(R.id.suggestion_button);
        questionSpinner = (Spinner) findViewById(R.id.osversions);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, securityQuestions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionSpinner.setAdapter(dataAdapter);
        // The suggestion image opens the question spinner through QuestionSpinnerClickListener.
        suggestionButton.setOnClickListener(new QuestionSpinnerClickListener(this));

        // Runs after questionSpinner is assigned, because a save reads the spinner's selection.
        initAnswerAndSave();
    }

    @Override
    protected void onRestart() {
        // Finishing when the activity is restarted means that returning to it after it has been
        // stopped closes it instead of showing the form again.
        finish();
        super.onRestart();
    }

    // Setup re-enter password fields
    public void setupRePasswordFields() {
        EditText rePass1 = (EditText) findViewById(R.id.Re_enter_password_editText1);
        EditText rePass2 = (EditText) findViewById(R.id.Re_enter_password_editText2);
        EditText rePass3 = (EditText) findViewById(R.id.Re_enter_password_editText3);
        EditText rePass4 = (EditText) findViewById(R.id.Re_enter_password_editText4);

        rePass1.requestFocus();
        // Only the first repeat box gets a focus listener; the others rely on focus being moved
        // into them.
        rePass1.setOnFocusChangeListener(new SoftKeyboardFocusListener(this, rePass1));
        // Each repeat box's listeners get the boxes before and after it; the fourth box gets only
        // the third, since it has no box after it.
        rePass1.setOnKeyListener(new PinKeyListenerTwoBoxes(this, rePass1, rePass2));
        rePass1.addTextChangedListener(new RePassword1TextWatcher(this, rePass1, rePass2));

        rePass2.setOnKeyListener(new RePassword2KeyListener(this, rePass1, rePass2, rePass3));
        rePass2.addTextChangedListener(new RePassword2TextWatcher(this, rePass2, rePass3, rePass1));

        rePass3.setOnKeyListener(new RePassword3KeyListener(this, rePass2, rePass3, rePass4));
        rePass3.addTextChangedListener(new RePassword3TextWatcher(this, rePass3, rePass4, rePass2));

        rePass4.setOnKeyListener(new RePassword4KeyListener(this, rePass3));
        rePass4.addTextChangedListener(new RePassword4TextWatcher(this, rePass4, rePass3));
    }

    // Setup password fields
    public void setupPasswordFields() {
        // The same four PIN boxes that savePassword reads by these ids.
        EditText pass1 = (EditText) findViewById(R.id.editText1);
        EditText pass2 = (EditText) findViewById(R.id.editText2);
        EditText pass3 = (EditText) findViewById(R.id.editText3);
        EditText pass4 = (EditText) findViewById(R.id.editText4);

        pass1.requestFocus();
        // requestFocusFromTouch also gives the box focus when the device is in touch mode.
        pass1.requestFocusFromTouch();
        pass1.setOnFocusChangeListener(new Password1FocusListener(this, pass1));
        pass1.setOnKeyListener(new Password1KeyListener(this, pass1, pass2));
        pass1.addTextChangedListener(new Password1TextWatcher(this, pass1, pass2));

        pass2.setOnKeyListener(new Password2KeyListener(this, pass1, pass2, pass3));
        pass2.addTextChangedListener(new Password2TextWatcher(this, pass2, pass3, pass1));

        pass3.setOnKeyListener(new PinKeyListenerThreeBoxes(this, pass2, pass3, pass4));
        pass3.addTextChangedListener(new Password3TextWatcher(this, pass3, pass4, pass2));

        // The fourth box's key and text listeners receive only the third box, the one to step back
        // to.
        pass4.setOnKeyListener(new PinBackspaceListener(this, pass3));
        pass4.addTextChangedListener(new Password4TextWatcher(this, pass4, pass3));
    }
}
