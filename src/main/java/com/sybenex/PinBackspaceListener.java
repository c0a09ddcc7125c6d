/*
 * Key handler for a PIN box: a delete key press moves focus to the given box. It returns false, so
 * the event is not consumed and still gets its normal handling.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class PinBackspaceListener implements View.OnKeyListener
{

    final passwordsetActivity activity;
    private       EditText    box;

    PinBackspaceListener(passwordsetActivity activity, EditText box)
    {
        this.activity = activity;
        this.box = box;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        // Only key-down is checked, so the matching key-up does not request focus a second time.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL))
            this.box.requestFocus();
        return false;
    }
}
