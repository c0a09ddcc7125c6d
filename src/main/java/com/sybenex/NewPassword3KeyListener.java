/*
 * Key listener for the third new-PIN box: on key down, Delete moves focus back to the second box
 * and any other key moves it on to the fourth.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class NewPassword3KeyListener implements android.view.View.OnKeyListener {

    NewPassword3KeyListener(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(keyCode == KeyEvent.KEYCODE_DEL)
                fragment.newPassword2.requestFocus();
            else
            {
                fragment.newPassword3.clearFocus();
                fragment.newPassword4.requestFocus();
            }
        }
        // Returning false leaves the event for the box's own key handling.
        return false;
    }

    final PasswordChangeFragment fragment;
}
