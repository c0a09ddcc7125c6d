/*
 * Click handler for the "previous" relock-policy arrow, and the mirror of NextOptionClickListener.
 * With a saved password it steps relockIndex back and shows, applies and saves that policy.
 * Without one it redirects to passwordsetActivity and finishes the activity.
 */
package com.sybenex;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sp.chatlock.gallerylock.R;

class PreviousOptionClickListener implements View.OnClickListener {
    final LockSettingsFragment owner;

    private final View rootView;

    PreviousOptionClickListener(LockSettingsFragment fragment, View view) {
        owner = fragment;
        rootView = view;
    }

    @Override
    public void onClick(View view) {
        if (owner.savedPassword != null) {
            TextView polacyOptions = (TextView) rootView
                    .findViewById(R.id.Relock_polacy_options);

            // Decrements first and undoes the step below zero. For example, index 0 becomes -1,
            // fails the check, and returns to 0 without saving.
            owner.relockIndex--;
            if (owner.relockIndex >= 0) {
                polacyOptions.setText("" + owner.relockOptions.get(owner.relockIndex));
                owner.applyRelockSelection(owner.relockIndex, rootView);
                owner.saveRelockOption(owner.relockIndex);
            } else {
                owner.relockIndex++;
            }
        } else {
            Intent in = new Intent(owner.getActivity(), passwordsetActivity.class);
            owner.getActivity().startActivity(in);
            owner.getActivity().finish();

        }
    }
}
