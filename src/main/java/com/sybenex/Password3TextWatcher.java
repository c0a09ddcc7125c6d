/*
 * Focus mover for PIN entry that watches the first of three boxes. After an edit, one character in
 * it moves focus to the second box, and an empty box moves focus to the third. Longer text changes
 * nothing.
 */
package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

class Password3TextWatcher implements TextWatcher
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;
    private       EditText    thirdBox;

    Password3TextWatcher(passwordsetActivity activity, EditText firstBox, EditText secondBox, EditText thirdBox)
    {
        this.activity = activity;
        this.firstBox = firstBox;
        this.secondBox = secondBox;
        this.thirdBox = thirdBox;
    }

    public void afterTextChanged(Editable s)
    {
        // The lengths come from firstBox, not from the Editable s. Example: deleting its only
        // character gives length 0, which moves focus to thirdBox.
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
