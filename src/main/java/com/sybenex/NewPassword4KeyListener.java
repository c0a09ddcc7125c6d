/*
 * Key listener for the last new-PIN box that acts only on key down while this box already holds
 * text. Delete moves back to the third box. Any other key checks isNewPasswordFilled: if every box
 * is filled, focus moves to the first confirm box; otherwise it shows the incomplete-PIN dialog,
 * empties all four new boxes and restarts at the first.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class NewPassword4KeyListener implements android.view.View.OnKeyListener {

    NewPassword4KeyListener(PasswordChangeFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // An empty fourth box skips every branch, so this listener does nothing until that box has
        // a character.
        if(event.getAction() == KeyEvent.ACTION_DOWN && fragment.newPassword4.getText().toString().length() > 0)
        {
            if(keyCode == KeyEvent.KEYCODE_DEL)
                fragment.newPassword3.requestFocus();
            else if(!fragment.isNewPasswordFilled())
            {
                fragment.showIncompleteNewPasswordDialog();
                fragment.newPassword1.setText("");
                fragment.newPassword2.setText("");
                fragment.newPassword3.setText("");
                fragment.newPassword4.setText("");
                fragment.newPassword1.requestFocus();
            } else
            {
                fragment.confirmPassword1.requestFocus();
            }
        }
        return false;
    }

    final PasswordChangeFragment fragment;
}
