/*
 * Preference click handler that opens the camera screen, CameraMainActivity, from the settings
 * screen. It returns true to mark the click as handled.
 */
package com.sybenex;

import android.content.Intent;
import android.preference.Preference;

import com.ixvavia.CameraMainActivity;

class CameraPreferenceClickListener implements Preference.OnPreferenceClickListener {
    final InterducerPrefereances settings;

    CameraPreferenceClickListener(InterducerPrefereances owner) {
        settings = owner;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Intent intent = new Intent(settings.getApplicationContext(), CameraMainActivity.class);
        settings.startActivity(intent);
        return true;
    }
}
