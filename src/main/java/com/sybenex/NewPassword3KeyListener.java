package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class NewPassword3KeyListener implements android.view.View.OnKeyListener {

    NewPassword3KeyListener(PasswordChangeFragment passwordchangefragment1) {
        fragment = passwordchangefragment1;
    }

    public boolean onKey(View view, int i, KeyEvent keyevent) {
        if(keyevent.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(i == KeyEvent.KEYCODE_DEL)
                fragment.newPassword2.requestFocus();
            else
            {
                fragment.newPassword3.clearFocus();
                fragment.newPassword4.requestFocus();
            }
        }
        return false;
    }

    final PasswordChangeFragment fragment;
}
