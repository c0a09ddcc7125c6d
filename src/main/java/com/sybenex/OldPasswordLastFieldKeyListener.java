/*
 * Handles key-down events in the fourth old-PIN box once it holds text. Delete steps back to the
 * third box. Any other key checks the PIN: a mismatch clears all four boxes, masks the stored
 * values again and refocuses the first box, while a match reveals the stored question and answer
 * and hides the keyboard.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class OldPasswordLastFieldKeyListener implements View.OnKeyListener {
    final ChangeSecurityFragment owner;
    /**
     * The fragment's root view from setupListeners. The onKey parameter shadows this field, so the
     * body uses this.view explicitly.
     */
    private final View view;

    OldPasswordLastFieldKeyListener(ChangeSecurityFragment fragment, View view) {
        owner = fragment;
        this.view = view;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Nothing happens while the fourth box is empty or on key-up events.
        if (event.getAction() == KeyEvent.ACTION_DOWN && owner.oldPassword4Field.getText().toString().length() > 0) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                owner.oldPassword3Field.requestFocus();
            } else if (!owner.checkOldPassword(this.view)) {
                // Clearing the fourth box makes its text watcher move focus to the third box; the
                // requestFocus at the end then leaves focus on the first box.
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
                // On a match, the stored pair is revealed and the keyboard is dismissed.
                owner.loadSecurityQuestion(this.view);
                owner.hideKeyboard();
            }
        }
        return false;
    }
}
