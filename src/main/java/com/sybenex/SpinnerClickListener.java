/*
 * Opens the security-question drop-down when the suggestion image is tapped, by simulating a click
 * on the spinner.
 */
package com.sybenex;

import android.view.View;
import android.widget.Spinner;

import com.sp.chatlock.gallerylock.R;

class SpinnerClickListener implements View.OnClickListener {
    final ChangeSecurityFragment owner;

    SpinnerClickListener(ChangeSecurityFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        // Finds the spinner by id in the whole activity, so the spinner with that id must be in
        // the current activity's layout.
        Spinner questionSpinner = (Spinner) owner.getActivity().findViewById(R.id.osversions);
        questionSpinner.performClick();
    }
}
