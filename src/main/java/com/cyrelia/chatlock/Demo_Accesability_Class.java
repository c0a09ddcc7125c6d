package com.cyrelia.chatlock;

import android.app.Activity;
import android.os.Bundle;

import com.sp.chatlock.gallerylock.R;

/**
 * Explains how to switch on the app's accessibility service and opens the system settings for it.
 */
public class Demo_Accesability_Class extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_accessibility);
        // The button opens the system list, not this app's entry; the user finds and enables the
        // service there.
        findViewById(R.id.open_accessibility_settings).setOnClickListener(new OpenAccessibilitySettingsListener(this));
    }
}
