/*
 * Click handler that cancels the activity's password dialog and then stores "ONE" under the
 * PROMPT_STATE key, using the application context.
 */
package com.sybenex;

import android.view.View;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;

class CancelAndLockClickListener implements android.view.View.OnClickListener {

    CancelAndLockClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.passwordDialog.cancel();
        LockPreferences.putString(PrefKeys.PROMPT_STATE, "ONE", activity.getApplicationContext());
    }

    final MainActivity activity;
}
