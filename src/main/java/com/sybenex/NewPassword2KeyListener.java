/*
 * Key listener for the second new-PIN box: on key down, Delete moves focus back to the first box
 * and any other key moves it on to the third.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class NewPassword2KeyListener implements android.view.View.OnKeyListener {

    NewPassword2KeyListener(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(keyCode == KeyEvent.KEYCODE_DEL)
                fragment.newPassword1.requestFocus();
            else
            {
                fragment.newPassword2.clearFocus();
                fragment.newPassword3.requestFocus();
            }
        }
        // Returning false leaves the event for the box's own key handling.
        return false;
    }

    final PasswordChangeFragment fragment;
}
