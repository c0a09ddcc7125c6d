/*
 * Key handler for a middle PIN box. On key-down, delete moves focus back to the first box, and any
 * other key clears the second box's focus and moves it to the third. Key-up events are ignored.
 */
package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

class PinKeyListenerThreeBoxes implements View.OnKeyListener
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;
    private       EditText    thirdBox;

    PinKeyListenerThreeBoxes(passwordsetActivity activity, EditText firstBox, EditText secondBox, EditText thirdBox)
    {
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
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
                this.secondBox.clearFocus();
                this.thirdBox.requestFocus();
            }
        }
        // Returning false leaves the event unconsumed, so the key is still handled normally after
        // focus moves.
        return false;
    }
}
