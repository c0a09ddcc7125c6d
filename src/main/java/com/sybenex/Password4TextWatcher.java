/*
 * Watches one PIN box and reacts to its length after each edit. With one character, focus is
 * cleared and then requested again on the same box. When the box is empty, focus goes to the
 * second box.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class Password4TextWatcher implements TextWatcher
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;

    Password4TextWatcher(passwordsetActivity activity, EditText firstBox, EditText secondBox)
    {
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    public void afterTextChanged(Editable s)
    {
        // Example: removing the single digit gives length 0, so the else branch moves focus to
        // secondBox; any length above 1 does nothing.
        if (this.firstBox.getText().toString().length() == 1)
        {
            this.firstBox.clearFocus();
            this.firstBox.requestFocus();
        }
        else if (this.firstBox.getText().toString().length() == 0)
        {
            this.firstBox.clearFocus();
            this.secondBox.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
