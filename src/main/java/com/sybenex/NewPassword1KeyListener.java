package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class NewPassword1KeyListener implements android.view.View.OnKeyListener {

    NewPassword1KeyListener(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(i == KeyEvent.KEYCODE_DEL)
                fragment.newPassword1.requestFocus();
            else
            {
                fragment.newPassword1.clearFocus();
                fragment.newPassword2.requestFocus();
            }
        }
        return false;
    }

    final PasswordChangeFragment fragment;
}
