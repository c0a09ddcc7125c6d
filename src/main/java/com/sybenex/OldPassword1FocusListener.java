package com.sybenex;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class OldPassword1FocusListener implements android.view.View.OnFocusChangeListener {

    OldPassword1FocusListener(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public void onFocusChange(View view, boolean flag) {
        if(flag)
            ((InputMethodManager)fragment.getActivity().getSystemService("input_method")).showSoftInput(fragment.oldPassword1, 1);
    }

    final PasswordChangeFragment fragment;
}
