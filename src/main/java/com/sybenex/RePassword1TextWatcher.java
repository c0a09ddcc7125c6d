/*
 * Watches the first confirm-PIN box. One character moves focus to the second box. An empty box
 * clears focus and requests it again on the first box. Other lengths change nothing.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class RePassword1TextWatcher implements TextWatcher
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;

    RePassword1TextWatcher(passwordsetActivity activity, EditText firstBox, EditText secondBox)
    {
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
    }

    public void afterTextChanged(Editable s)
    {
        // Example: typing "4" makes the length 1, so focus moves to secondBox; emptying the box
        // keeps focus on firstBox.
        if (this.firstBox.getText().toString().length() == 1)
        {
            this.firstBox.clearFocus();
            this.secondBox.requestFocus();
        }
        else if (this.firstBox.getText().toString().length() == 0)
        {
            this.firstBox.clearFocus();
            this.firstBox.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
