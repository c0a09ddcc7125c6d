package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class OldPassword1KeyListener implements android.view.View.OnKeyListener {

    OldPassword1KeyListener(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(i == KeyEvent.KEYCODE_DEL)
                fragment.oldPassword1.requestFocus();
            else
            {
                fragment.oldPassword1.clearFocus();
                fragment.oldPassword2.requestFocus();
            }
        }
        return false;
    }

    final PasswordChangeFragment fragment;
}
