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

    PinKeyListenerThreeBoxes(passwordsetActivity paramPasswordsetActivity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3)
    {
        this.activity = paramPasswordsetActivity;
        this.firstBox = paramEditText1;
        this.secondBox = paramEditText2;
        this.thirdBox = paramEditText3;
    }

    /**
     * Acts on key-down only, so each press moves focus once and not again on release.
     */
    public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
    {
        if (paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN)
        {
            // Delete sends focus back to the first box; any other key moves it on to the third.
            if (paramInt == KeyEvent.KEYCODE_DEL)
            {
                this.firstBox.requestFocus();
            }
            else
            {
                this.secondBox.clearFocus();
                this.thirdBox.requestFocus();
            }
        }
        // Returning false leaves the key unconsumed, so the focused box still applies the
        // keystroke.
        return false;
    }
}
