/*
 * Click handler that passes the button press to the activity's savePassword.
 */
package com.sybenex;

import android.view.View;

class PasswordSetClickListener
        implements android.view.View.OnClickListener
{

    final passwordsetActivity activity;

    PasswordSetClickListener(passwordsetActivity activity)
    {
        this.activity = activity;
    }

    public void onClick(View v)
    {
        this.activity.savePassword();
    }
}
