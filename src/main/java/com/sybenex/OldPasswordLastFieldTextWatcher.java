/*
 * Reacts to each edit of the fourth old-PIN box. Any text triggers a PIN check through the
 * fragment: a mismatch resets all four boxes, restores the mask and focuses the first box, and a
 * match shows the stored question and answer and hides the keyboard. An empty box sends focus back
 * to the third box.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class OldPasswordLastFieldTextWatcher implements TextWatcher {
    final ChangeSecurityFragment owner;
    /**
     * The fragment's root view, passed on to checkOldPassword and loadSecurityQuestion.
     */
    private final View view;

    OldPasswordLastFieldTextWatcher(ChangeSecurityFragment fragment, View view) {
        owner = fragment;
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // The check runs as soon as the fourth box holds anything; checkOldPassword shows the
        // mismatch dialog on its own.
        if (owner.oldPassword4Field.getText().toString().length() > 0) {
            if (!owner.checkOldPassword(view)) {
                // Clearing the fourth box below calls this watcher again with empty text, which
                // focuses the third box; the later requestFocus moves focus on to the first box.
                owner.oldPassword1Field.setText("");
                owner.oldPassword2Field.setText("");
                owner.oldPassword3Field.setText("");
                owner.oldPassword4Field.setText("");
                owner.oldPassword4Field.clearFocus();
                owner.oldPassword2Field.clearFocus();
                owner.oldPassword3Field.clearFocus();

                owner.questionTextView.setText("XXXXXXXXXXXX");
                owner.answerTextView.setText("XXXXXXXXXXXX");
                owner.oldPassword1Field.requestFocus();
            } else {
                // On a match, the stored question and answer replace the mask.
                owner.loadSecurityQuestion(view);
                owner.hideKeyboard();
            }
        } else if (owner.oldPassword4Field.getText().toString().length() == 0) {
            // Covers deleting the last digit, so the user continues editing in the third box.
            owner.oldPassword4Field.clearFocus();
            owner.oldPassword3Field.requestFocus();
        }
    }
}
