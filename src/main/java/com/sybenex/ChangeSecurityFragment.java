/*
 * Lets the user replace the stored security question and answer, but only after re-entering the
 * existing PIN in four single-character boxes. onCreateView inflates the layout, masks the stored
 * question and answer, and attaches listeners that move focus from box to box; the last box's
 * listeners call checkOldPassword, and on a match loadSecurityQuestion reveals the stored values.
 * The save button calls saveNewSecurity, which checks the PIN again, requires a real question and
 * an answer of at least three characters, writes both to LockPreferences and opens MainActivity.
 * The listener classes read and change this fragment's package-visible fields directly, so
 * onCreateView must run before any of them fires.
 */
package com.sybenex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.sp.chatlock.gallerylock.R;

/**
 * Holds the view references and the most recent typed and stored values, which the separate
 * listener classes share through package access.
 */
public class ChangeSecurityFragment extends Fragment {

    // Old password fields, one digit each
    EditText oldPassword1Field;
    EditText oldPassword2Field;
    EditText oldPassword3Field;
    EditText oldPassword4Field;

    /**
     * Reread from preferences on every check and null when no PIN has been saved.
     */
    String storedPassword; // stored password
    String typedPassword1;  // user typed character 1
    String typedPassword2;  // user typed character 2
    String typedPassword3;  // user typed character 3
    String typedPassword4;  // user typed character 4
    /**
     * Written by buildTypedPassword and read by checkOldPassword just after that call, so it
     * always reflects the boxes at the moment of the check.
     */
    String typedPasswordConcat; // full typed password
    String storedQuestion; // retrieved question
    String storedAnswer;   // retrieved answer
    TextView questionTextView; // Security question
    TextView answerTextView;   // Security answer
    /**
     * Filled from the answer box only when saving; it is not kept in step while the user types.
     */
    String answerText; // new answer
    EditText answerEditText; // Answer input field

    // Security question spinner and its controls
    public String[] securityQuestions;
    public Spinner questionSpinner;
    ImageView suggestionButton;
    Button saveButton;

    // Checks the typed old password against the stored one
    public boolean checkOldPassword(View view) {
        // The null default turns a missing saved PIN into a failed check instead of an exception
        // in the comparison below.
        storedPassword = LockPreferences.getValue(PrefKeys.PASSWORD, getActivity().getApplicationContext(), null);
        // The && chain runs buildTypedPassword before typedPasswordConcat is read and stops if any
        // box is empty. Stored "1234" against boxes "1","2","3","4" gives "1234", a match. A
        // missing stored PIN, an empty box or different digits all lead to the dialog and false.
        if (storedPassword != null && buildTypedPassword(view) != null && storedPassword.equalsIgnoreCase(typedPasswordConcat.trim())) {
            System.out.println("Password_matchMatch");
            return true;
        } else {
            System.out.println("Password_matchFaild");
            showPasswordMismatchDialog();
            return false;
        }
    }

    // Load security question and answer
    public void loadSecurityQuestion(View view) {
        // Both values must be present before either is shown; otherwise the masked placeholder
        // text stays in place.
        storedQuestion = LockPreferences.getValue(PrefKeys.SECURITY_QUESTION, getActivity().getApplicationContext(), null);
        storedAnswer = LockPreferences.getValue(PrefKeys.SECURITY_ANSWER, getActivity().getApplicationContext(), null);
        if (storedQuestion != null && storedAnswer != null) {
            questionTextView.setText(storedQuestion);
            answerTextView.setText(storedAnswer);
        }
    }

    // Save new security question and answer
    public void saveNewSecurity(View view) {
        // Looks up the answer box through the passed view, so callers must pass the fragment's
        // root view, as SaveSecurityClickListener does.
        answerText = ((EditText) view.findViewById(R.id.questionanswer)).getText().toString();
        // A failed check needs no further handling here, because checkOldPassword has already
        // shown its dialog.
        if (!checkOldPassword(view)) {
            // checkOldPassword has shown the mismatch dialog.
        } else if (questionSpinner != null && !questionSpinner.getSelectedItem().equals("Select security question")) {
            // Reached only when the spinner exists and its selection differs from the placeholder
            // text. An answer such as "ab" is shorter than three characters, so it shows a dialog
            // and nothing is saved.
            if (answerText.length() < 3) {
                showAnswerCheckDialog();
            } else {
                // The answer and question are written only after every check has passed, so a
                // rejected save leaves the old pair intact.
                LockPreferences.setValue(PrefKeys.SECURITY_ANSWER, answerText, getActivity().getApplicationContext());
                LockPreferences.setValue(PrefKeys.SECURITY_QUESTION, (String) questionSpinner.getSelectedItem(), getActivity().getApplicationContext());
                startActivity(new Intent(getActivity().getApplicationContext(), MainActivity.class));
                // Finishing the host activity keeps the back button from returning to this screen
                // after MainActivity starts.
                getActivity().finish();
            }
        } else {
            // Covers both a missing spinner and the placeholder still being selected.
            showSelectQuestionDialog();
        }
    }

    // Dialogs
    public boolean showPasswordMismatchDialog() {
        // Shows an alert that cannot be cancelled, with a single try-again button handled by
        // PasswordMismatchDialogListener. It always returns true, and checkOldPassword ignores
        // that result.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String alertTitle = getString(R.string.Alert);
        Spannable spannableTitle = new SpannableString(alertTitle);
        spannableTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, alertTitle.length(), 0);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(alertTitle);
        // Because setCancelable is false, only the button can close the dialog; the back key and
        // outside touches cannot.
        builder.setMessage(R.string.oldpassword_not_match).setCancelable(false)
                .setNegativeButton(R.string.try_again, new PasswordMismatchDialogListener(this));
        builder.create().show();
        return true;
    }

    public boolean showSelectQuestionDialog() {
        // Shown when no real question is chosen; it follows the same pattern as the other dialogs
        // and always returns true.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String alertTitle = getString(R.string.Alert);
        Spannable spannableTitle = new SpannableString(alertTitle);
        spannableTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, alertTitle.length(), 0);
        builder.setTitle(alertTitle);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(R.string.SelectQuestion).setCancelable(false)
                .setNegativeButton(R.string.try_again, new SelectQuestionDialogListener(this));
        builder.create().show();
        return true;
    }

    public boolean showAnswerCheckDialog() {
        // Shown for answers shorter than three characters; it always returns true.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String alertTitle = getString(R.string.Alert);
        Spannable spannableTitle = new SpannableString(alertTitle);
        spannableTitle.setSpan(new ForegroundColorSpan(Color.RED), 0, alertTitle.length(), 0);
        builder.setIcon(R.drawable.ic_launcher);
        builder.setTitle(alertTitle);
        builder.setMessage(R.string.Answercheck).setCancelable(false)
                .setNegativeButton(R.string.try_again, new AnswerCheckDialogListener(this));
        builder.create().show();
        return true;
    }

    // Keyboard hide utility
    public void hideKeyboard() {
        // Uses the fourth box's window token because the callers are the last box's listeners,
        // after a successful PIN check.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(oldPassword4Field.getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to the container.
        final View rootView = inflater.inflate(R.layout.chengesecuritynew, container, false);

        // Loaded before the adapter below is built from it; the save logic treats the placeholder
        // entry as "no question chosen".
        securityQuestions = getResources().getStringArray(R.array.testArray);

        // Setup password fields
        oldPassword1Field = (EditText) rootView.findViewById(R.id.old_editText1);
        oldPassword2Field = (EditText) rootView.findViewById(R.id.old_editText2);
        oldPassword3Field = (EditText) rootView.findViewById(R.id.old_editText3);
        oldPassword4Field = (EditText) rootView.findViewById(R.id.old_editText4);

        // Security question and answer TextViews
        questionTextView = (TextView) rootView.findViewById(R.id.security_question_show);
        answerTextView = (TextView) rootView.findViewById(R.id.security_Answer);
        // Answer input field
        answerEditText = (EditText) rootView.findViewById(R.id.questionanswer);

        // Keeps the stored question and answer hidden until the PIN is verified; the last box's
        // listeners put this mask back after a failed check.
        questionTextView.setText("XXXXXXXXXXXX");
        answerTextView.setText("XXXXXXXXXXXX");

        // Must follow the four findViewById calls above, since setupListeners dereferences those
        // fields at once.
        setupListeners(rootView);

        // Suggestion button setup
        suggestionButton = (ImageView) rootView.findViewById(R.id.suggestion_button);
        questionSpinner = (Spinner) rootView.findViewById(R.id.osversions);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, securityQuestions);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        questionSpinner.setAdapter(dataAdapter);
        // The suggestion image opens the spinner's drop-down instead of the user tapping the
        // spinner itself.
        suggestionButton.setOnClickListener(new SpinnerClickListener(this));

        // Save button setup
        saveButton = (Button) rootView.findViewById(R.id.save_button);
        // Gives the listener the root view so that saveNewSecurity can find the answer box in it.
        saveButton.setOnClickListener(new SaveSecurityClickListener(this, rootView));

        return rootView;
    }

    // Setup password fields listeners
    public void setupListeners(final View view) {
        // Starts entry on the first box; its focus listener then raises the soft keyboard.
        oldPassword1Field.requestFocus();
        oldPassword1Field.requestFocusFromTouch();
        oldPassword1Field.setOnFocusChangeListener(new OldPasswordFieldFocusListener(this));
        oldPassword1Field.setOnKeyListener(new OldPasswordFieldKeyListener(this));
        oldPassword1Field.addTextChangedListener(new OldPasswordFieldTextWatcher(this));

        // The second box moves focus back to the first box on delete and forward to the third box
        // on input.
        oldPassword2Field.setOnKeyListener(new OldPasswordSecondFieldKeyListener(this));
        oldPassword2Field.addTextChangedListener(new OldPasswordSecondFieldTextWatcher(this));

        oldPassword3Field.setOnKeyListener(new PinKeyListener(this));
        oldPassword3Field.addTextChangedListener(new PinTextWatcher(this));

        // Only the last box's listeners receive the root view, because they are the ones that run
        // the PIN check and reveal the stored values.
        oldPassword4Field.setOnKeyListener(new OldPasswordLastFieldKeyListener(this, view));
        oldPassword4Field.addTextChangedListener(new OldPasswordLastFieldTextWatcher(this, view));
    }

    // Build typed password; returns null if any digit is missing
    public String buildTypedPassword(View view) {
        typedPassword1 = oldPassword1Field.getText().toString();
        typedPassword2 = oldPassword2Field.getText().toString();
        typedPassword3 = oldPassword3Field.getText().toString();
        typedPassword4 = oldPassword4Field.getText().toString();
        // The concatenation happens before validation, so "1","","3","4" still sets the field to
        // "134" even though the method returns null.
        typedPasswordConcat = typedPassword1 + typedPassword2 + typedPassword3 + typedPassword4;

        System.out.println("SIRSIRoldpassword change security");

        // Every box must hold at least one character; if any box is empty, the method returns
        // null.
        if (typedPassword1 == null || typedPassword1.length() <= 0 || typedPassword2 == null || typedPassword2.length() <= 0 || typedPassword3 == null || typedPassword3.length() <= 0 || typedPassword4 == null || typedPassword4.length() <= 0) {
            System.out.println("NULL");
            return null;
        } else {
            System.out.println("SIRSIRoldpassword change security");
            return typedPasswordConcat;
        }
    }
}
