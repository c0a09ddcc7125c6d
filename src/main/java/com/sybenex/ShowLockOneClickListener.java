/*
 * Click handler that stores "ONE" under PROMPT_STATE using the application context, then cancels
 * the activity's password dialog.
 */
package com.sybenex;

import android.view.View;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;

class ShowLockOneClickListener implements android.view.View.OnClickListener {

    ShowLockOneClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        LockPreferences.putString(PrefKeys.PROMPT_STATE, "ONE", activity.getApplicationContext());
        activity.passwordDialog.cancel();
    }

    final MainActivity activity;
}
