package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * One character in the first box moves focus to the second; empty re-focuses the first box itself.
 */
class RePassword1TextWatcher implements TextWatcher
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;

    RePassword1TextWatcher(passwordsetActivity paramPasswordsetActivity, EditText paramEditText1, EditText paramEditText2)
    {
        this.activity = paramPasswordsetActivity;
        this.firstBox = paramEditText1;
        this.secondBox = paramEditText2;
    }

    public void afterTextChanged(Editable paramEditable)
    {
        if (this.firstBox.getText().toString().length() == 1)
        {
            this.firstBox.clearFocus();
            this.secondBox.requestFocus();
        }
        else if (this.firstBox.getText().toString().length() == 0)
        {
            this.firstBox.clearFocus();
            // Clearing and re-requesting focus on the same box fires its focus listener again.
            this.firstBox.requestFocus();
        }
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
    }
}
