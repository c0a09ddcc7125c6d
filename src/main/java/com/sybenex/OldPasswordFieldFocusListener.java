/*
 * Shows the soft keyboard for the first old-PIN box whenever the box this is attached to gains
 * focus. Because it is attached only to that first box, returning focus to it brings the keyboard
 * back.
 */
package com.sybenex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class OldPasswordFieldFocusListener implements View.OnFocusChangeListener {
    final ChangeSecurityFragment owner;

    OldPasswordFieldFocusListener(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT asks for the keyboard as a result of the focus change, not of an
            // explicit user request.
            imm.showSoftInput(owner.oldPassword1Field, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
