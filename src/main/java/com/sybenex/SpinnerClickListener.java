package com.sybenex;

import android.view.View;
import android.widget.Spinner;

import com.sp.chatlock.gallerylock.R;

class SpinnerClickListener implements View.OnClickListener {
    final ChangeSecurityFragment owner;

    SpinnerClickListener(ChangeSecurityFragment v) {
        owner = v;
    }

    @Override
    public void onClick(View arg0) {
        Spinner sp = (Spinner) owner.getActivity().findViewById(R.id.osversions);
        sp.performClick();
    }
}
