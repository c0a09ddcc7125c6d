/*
 * Text watcher for the last new-PIN box. At one character it checks all four boxes: if every box
 * is filled, focus moves to the first confirm box; otherwise it shows the incomplete-PIN dialog
 * and resets the row. Emptying this box moves focus back to the third.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class NewPassword4TextWatcher implements android.text.TextWatcher {

    NewPassword4TextWatcher(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public void afterTextChanged(Editable s) {
        if(fragment.newPassword4.getText().toString().length() == 1)
        {
            if(!fragment.isNewPasswordFilled())
            {
                fragment.showIncompleteNewPasswordDialog();
                fragment.newPassword1.setText("");
                fragment.newPassword2.setText("");
                fragment.newPassword3.setText("");
                // Each setText("") re-enters that box's watcher with length 0, which shifts focus
                // (this box hands it to box three). The requestFocus that follows decides where
                // focus ends: on box one.
                fragment.newPassword4.setText("");
                fragment.newPassword1.requestFocus();
            } else
            {
                fragment.confirmPassword1.requestFocus();
            }
        } else
        if(fragment.newPassword4.getText().toString().length() == 0)
        {
            fragment.newPassword4.clearFocus();
            fragment.newPassword3.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    final PasswordChangeFragment fragment;
}
