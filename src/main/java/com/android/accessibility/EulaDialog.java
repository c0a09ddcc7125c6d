/*
 * Shows a licence dialog unless the private "eula" preferences already hold the accepted flag; the
 * dialog's only button, EulaAcceptListener, writes that flag into the same preferences object, so
 * later calls return at once.
 */
package com.android.accessibility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

import com.sp.chatlock.gallerylock.R;

/**
 * Shows the licence agreement once; after it is accepted it is not shown again.
 */
public class EulaDialog {
    private static final String PREFS_NAME = "eula";
    static final String KEY_ACCEPTED = "eula_accepted";

    private final Activity activity;

    public EulaDialog(Activity activity) {
        this.activity = activity;
    }

    public void showEulaIfNeeded(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_ACCEPTED, false)) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot close it; accepting is the only way
        // out.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.eula_title)
                .setMessage(R.string.eula_text)
                .setCancelable(false)
                .setPositiveButton(R.string.eula_accept, new EulaAcceptListener(prefs))
                .show();
    }
}
