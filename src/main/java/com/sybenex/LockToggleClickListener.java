/*
 * Click handler for the lock toggle icon. When a password exists it flips the lock state through
 * the fragment and saves the SMS pseudo-entry at lockedApps index 0. Otherwise it opens
 * passwordsetActivity and finishes the current activity, so the user must set a password first.
 */
package com.sybenex;

import android.content.Intent;
import android.view.View;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.LockedApp;

class LockToggleClickListener implements View.OnClickListener {
    final LockSettingsFragment owner;

    LockToggleClickListener(LockSettingsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        if (owner.savedPassword != null) {
            owner.toggleLock(owner.lockToggle);
            LockPreferences.saveLockedApp(
                    (LockedApp) owner.lockedApps.get(0),
                    owner.getActivity().getApplicationContext());

        } else {
            Intent in = new Intent(owner.getActivity(), passwordsetActivity.class);
            owner.getActivity().startActivity(in);
            owner.getActivity().finish();

        }

    }
}
