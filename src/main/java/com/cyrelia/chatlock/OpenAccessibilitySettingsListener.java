/*
 * Click handler that opens the system accessibility settings screen from the owning activity,
 * where the user can switch the service on.
 */
package com.cyrelia.chatlock;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class OpenAccessibilitySettingsListener implements View.OnClickListener {

    final Demo_Accesability_Class activity;

    OpenAccessibilitySettingsListener(Demo_Accesability_Class owner) {
        activity = owner;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }
}
