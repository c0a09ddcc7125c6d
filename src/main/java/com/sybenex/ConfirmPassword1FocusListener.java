/*
 * Focus listener for the first confirm-PIN box: whenever that box gains focus, it gets the input
 * method manager from the fragment's activity and asks it to show the soft keyboard for
 * confirmPassword1 implicitly.
 */
package com.sybenex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ConfirmPassword1FocusListener implements android.view.View.OnFocusChangeListener {

    ConfirmPassword1FocusListener(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if(hasFocus)
            ((InputMethodManager)fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(fragment.confirmPassword1, InputMethodManager.SHOW_IMPLICIT);
    }

    final PasswordChangeFragment fragment;
}
