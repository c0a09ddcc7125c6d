package com.sybenex;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class NewPassword1FocusListener implements android.view.View.OnFocusChangeListener {

    NewPassword1FocusListener(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public void onFocusChange(View view, boolean flag) {
        if(flag)
            ((InputMethodManager)fragment.getActivity().getSystemService("input_method")).showSoftInput(fragment.newPassword1, 1);
    }

    final PasswordChangeFragment fragment;
}
