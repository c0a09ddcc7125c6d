/*
 * When its box gains focus, it asks the input method manager to show the soft keyboard for that
 * box. Losing focus does nothing.
 */
package com.sybenex;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class SoftKeyboardFocusListener implements View.OnFocusChangeListener
{

    final passwordsetActivity activity;
    private       EditText    box;

    SoftKeyboardFocusListener(passwordsetActivity activity, EditText box)
    {
        this.activity = activity;
        this.box = box;
    }

    public void onFocusChange(View v, boolean hasFocus)
    {
        // SHOW_IMPLICIT marks the request as not made by the user, so the system may still choose
        // not to show the keyboard.
        if (hasFocus)
            ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.box, InputMethodManager.SHOW_IMPLICIT);
    }
}
