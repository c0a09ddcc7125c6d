/*
 * Key handler for a PIN box. On key-down, delete sends focus to the first box, and any other key
 * moves focus from the first box to the second. Key-up does nothing.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class PinKeyListenerTwoBoxes implements View.OnKeyListener
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;

    PinKeyListenerTwoBoxes(passwordsetActivity activity, EditText firstBox, EditText secondBox)
    {
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    public boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if (event.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (keyCode == KeyEvent.KEYCODE_DEL)
            {
                this.firstBox.requestFocus();
            }
            else
            {
                this.firstBox.clearFocus();
                this.secondBox.requestFocus();
            }
        }
        // The event is not consumed, so it still goes on to normal key handling.
        return false;
    }
}
