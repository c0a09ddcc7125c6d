package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Delete key-down returns focus to the first box; any other key-down moves focus to the second.
 */
class PinKeyListenerTwoBoxes implements View.OnKeyListener
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;

    PinKeyListenerTwoBoxes(passwordsetActivity paramPasswordsetActivity, EditText paramEditText1, EditText paramEditText2)
    {
        this.activity = paramPasswordsetActivity;
        this.firstBox = paramEditText1;
        this.secondBox = paramEditText2;
    }

    public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
    {
        if (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
            if (paramInt == KeyEvent.KEYCODE_DEL)
            {
                this.firstBox.requestFocus();
            }
            else
            {
                this.firstBox.clearFocus();
                this.secondBox.requestFocus();
            }
        }
        // False so the box still takes the key after focus moves.
        return false;
    }
}
