/*
 * Handles key-down events in the first old-PIN box. Delete keeps focus on that box, and any other
 * key moves focus to the second box.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;

class OldPasswordFieldKeyListener implements View.OnKeyListener {
    final ChangeSecurityFragment owner;

    OldPasswordFieldKeyListener(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                owner.oldPassword1Field.requestFocus();
            } else {
                owner.oldPassword1Field.clearFocus();
                owner.oldPassword2Field.requestFocus();
            }
        }
        // Returning false leaves the event unconsumed, so normal key handling still runs after the
        // focus change.
        return false;
    }
}
