/*
 * OK-button handler of the security-question dialog. It hides the soft keyboard, then reloads the
 * stored password and answer from LockPreferences. The typed answer is compared with the stored
 * one after trimming both, and the comparison is case-sensitive. A match shows the stored password
 * through the login screen. A mismatch clears the four PIN boxes and shows the screen's alert
 * dialog. The dialog is cancelled in both cases.
 */
package com.sybenex;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;

class SecurityAnswerOkListener implements DialogInterface.OnClickListener {
    final SecurityQuestionClickListener owner;

    private final EditText userInput;

    SecurityAnswerOkListener(SecurityQuestionClickListener listener, EditText userInput) {
        owner = listener;
        this.userInput = userInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        ((InputMethodManager) owner.screen
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        userInput.getWindowToken(),
                        0);

        // The second hide uses the screen's current focus. getCurrentFocus can return null, so any
        // exception here is caught and ignored.
        try {
            ((InputMethodManager) owner.screen
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(
                            owner.screen.getCurrentFocus()
                                    .getWindowToken(),
                            0);
        } catch (Exception e1) {

        }
        // get user input
        String result = userInput.getText().toString();
        // Both values are re-read here rather than kept from earlier, so an answer or password
        // changed since the screen opened is the one used.
        owner.screen.storedPassword = LockPreferences
                .getString(PrefKeys.PASSWORD, owner.screen.getApplicationContext(), null);
        owner.screen.storedAnswer = LockPreferences
                .getString(PrefKeys.SECURITY_ANSWER, owner.screen.getApplicationContext(), null);

        // With no stored answer neither branch runs, so no password is shown and the PIN boxes
        // keep their contents.
        if (owner.screen.storedAnswer != null
                && result != null) {
            if (owner.screen.storedAnswer.trim()
                    .contentEquals(result.trim())) {
                owner.screen
                        .showPasswordDialog(owner.screen.storedPassword);
                dialog.cancel();
            } else {
                owner.screen.pinBox1.setText("");
                owner.screen.pinBox2.setText("");
                owner.screen.pinBox3.setText("");
                owner.screen.pinBox4.setText("");

                owner.screen.showAlertDialog();
                dialog.cancel();
            }

        }
    }
}
