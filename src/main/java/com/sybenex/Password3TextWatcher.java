package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Same focus rule as the other three-box watcher: the first box's length picks the target, one
 * forward to the second box, empty to the third.
 */
class Password3TextWatcher implements TextWatcher
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;
    private       EditText    thirdBox;

    Password3TextWatcher(passwordsetActivity paramPasswordsetActivity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3)
    {
        this.activity = paramPasswordsetActivity;
        this.firstBox = paramEditText1;
        this.secondBox = paramEditText2;
        this.thirdBox = paramEditText3;
    }

    public void afterTextChanged(Editable paramEditable)
    {
        // Only lengths 0 and 1 move focus; longer text leaves it unchanged.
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

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
}
