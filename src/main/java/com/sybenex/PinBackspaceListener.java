package com.sybenex;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * On delete, moves focus to the given box, normally the previous one.
 */
class PinBackspaceListener implements View.OnKeyListener
{

    final passwordsetActivity activity;
    private       EditText    box;

    PinBackspaceListener(passwordsetActivity paramPasswordsetActivity, EditText paramEditText)
    {
        this.activity = paramPasswordsetActivity;
        this.box = paramEditText;
    }

    public boolean onKey(View paramView, int paramInt, KeyEvent paramKeyEvent)
    {
        // Key-down only, so one press does not move focus twice.
        if ((paramKeyEvent.getAction() == KeyEvent.ACTION_DOWN) && (paramInt == KeyEvent.KEYCODE_DEL))
            this.box.requestFocus();
        // False lets the delete still reach the view that got it.
        return false;
    }
}
