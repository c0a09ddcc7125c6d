/*
 * Moves focus after each edit of the first old-PIN box: one character sends it on to the second
 * box, and an empty box takes focus again.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;

class OldPasswordFieldTextWatcher implements TextWatcher {
    final ChangeSecurityFragment owner;

    OldPasswordFieldTextWatcher(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Only a length of exactly one advances focus; longer text leaves focus where it is.
        if (owner.oldPassword1Field.getText().toString().length() == 1) {
            owner.oldPassword1Field.clearFocus();
            owner.oldPassword2Field.requestFocus();
        } else if (owner.oldPassword1Field.getText().toString().length() == 0) {
            // Clearing focus and then requesting it makes the focus listener fire again, which
            // shows the keyboard.
            owner.oldPassword1Field.clearFocus();
            owner.oldPassword1Field.requestFocus();
        }
    }
}
