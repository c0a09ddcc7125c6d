/*
 * Moves focus between three PIN boxes based on the length of the first box's text after each edit.
 * One character sends focus on to the second box. An empty first box sends focus to the third box.
 * Any other length leaves focus unchanged.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class Password2TextWatcher implements TextWatcher
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;
    private       EditText    thirdBox;

    Password2TextWatcher(passwordsetActivity activity, EditText firstBox, EditText secondBox, EditText thirdBox)
    {
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    public void afterTextChanged(Editable s)
    {
        // The check reads firstBox itself and not the Editable passed in, so the result depends
        // only on that box. Example: typing "7" gives length 1, which moves focus to secondBox.
        if (this.firstBox.getText().toString().length() == 1)
        {
            this.firstBox.clearFocus();
            this.secondBox.requestFocus();
        }
        else if (this.firstBox.getText().toString().length() == 0)
        {
            this.firstBox.clearFocus();
            this.thirdBox.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }
}
