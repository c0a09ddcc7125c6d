/*
 * Positive-button handler of the app-info dialog that tries to start the selected app. It asks the
 * package manager for the package's launch intent. When there is none, it uses an intent whose
 * action is the package name. If no activity answers either intent, the ActivityNotFoundException
 * is caught, so the tap just does nothing.
 */
package com.sybenex;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

class LaunchAppClickListener implements DialogInterface.OnClickListener {
    final LockSettingsFragment owner;

    private final AppInfo selectedApp;

    LaunchAppClickListener(LockSettingsFragment fragment, AppInfo appInfo) {
        owner = fragment;
        selectedApp = appInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        Intent launch = owner.context
                .getPackageManager().getLaunchIntentForPackage(
                        selectedApp.getPackageName());
        try {
            if (launch != null) {
                owner.startActivity(launch);

            } else {
                Intent i = new Intent(selectedApp
                        .getPackageName());
                owner.startActivity(i);

            }

        } catch (ActivityNotFoundException e) {

        }
    }
}
