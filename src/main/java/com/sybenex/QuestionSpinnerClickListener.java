package com.sybenex;

import android.view.View;
import android.widget.Spinner;

import com.sp.chatlock.gallerylock.R;

/**
 * Clicking the bound view opens the security question spinner's dropdown as if the spinner itself had
 * been tapped.
 */
class QuestionSpinnerClickListener implements View.OnClickListener {
	final passwordsetActivity a;
	
	/**
	 * The activity must have its content view set before any click, because the spinner lookup
	 * goes through it.
	 */
	QuestionSpinnerClickListener(passwordsetActivity a) {
		this.a = a;
	}
	
	public void onClick(View v) {
		// The spinner is looked up on each click; this casts and fails if the id is missing or is
		// not a Spinner.
		Spinner questionSpinner = (Spinner) a.findViewById(R.id.osversions);
		questionSpinner.performClick();
	}

}
