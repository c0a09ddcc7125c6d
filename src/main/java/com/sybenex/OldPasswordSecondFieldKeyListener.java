/*
 * Handles key-down events in the second old-PIN box. Delete moves focus back to the first box, and
 * any other key moves it on to the third box.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class OldPasswordSecondFieldKeyListener implements View.OnKeyListener {
    final ChangeSecurityFragment owner;

    OldPasswordSecondFieldKeyListener(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // The event still reaches the box, because the method returns false.
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                owner.oldPassword1Field.requestFocus();
            } else {
                owner.oldPassword2Field.clearFocus();
                owner.oldPassword3Field.requestFocus();
            }
        }
        return false;
    }
}
