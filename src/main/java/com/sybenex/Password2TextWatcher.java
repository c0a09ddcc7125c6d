package com.sybenex;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Moves focus between PIN boxes based only on the first box's length, whatever Editable is passed
 * in: one character sends focus forward, empty sends it to the third box.
 */
class Password2TextWatcher implements TextWatcher
{

    final passwordsetActivity activity;
    private       EditText    firstBox;
    private       EditText    secondBox;
    private       EditText    thirdBox;

    Password2TextWatcher(passwordsetActivity paramPasswordsetActivity, EditText paramEditText1, EditText paramEditText2, EditText paramEditText3)
    {
        this.activity = paramPasswordsetActivity;
        this.firstBox = paramEditText1;
        this.secondBox = paramEditText2;
        this.thirdBox = paramEditText3;
    }

    public void afterTextChanged(Editable paramEditable)
    {
        // Lengths above 1 match neither branch, so focus stays where it is.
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
