/*
 * Key listener for the first old-PIN box: on key down, Delete keeps focus on this box and any
 * other key moves focus to the second old box.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class OldPassword1KeyListener implements android.view.View.OnKeyListener {

    OldPassword1KeyListener(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if(event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if(keyCode == KeyEvent.KEYCODE_DEL)
                fragment.oldPassword1.requestFocus();
            else
            {
                fragment.oldPassword1.clearFocus();
                fragment.oldPassword2.requestFocus();
            }
        }
        // Returning false leaves the event for the box's own key handling.
        return false;
    }

    final PasswordChangeFragment fragment;
}
