package com.sybenex;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.sp.chatlock.gallerylock.R;

/**
 * Intruder photo settings: the on/off checkbox and a link to the saved intruder photos.
 */
public class InterducerPrefereances extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.interducer_preferences);
        // The key must match the XML; findPreference gives null otherwise and this line throws.
        findPreference("intruder_photos").setOnPreferenceClickListener(new CameraPreferenceClickListener(this));
    }
}
