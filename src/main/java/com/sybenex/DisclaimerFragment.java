/*
 * Shows the disclaimer screen: onCreateView inflates R.layout.disclaimer, then applyDisclaimerFont
 * loads fonts/Amperzand.ttf from the app's assets and sets it on the disclamer_text view.
 */
package com.sybenex;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sp.chatlock.gallerylock.R;

public class DisclaimerFragment extends Fragment 
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.disclaimer, container, false);
		applyDisclaimerFont(rootView);
		return rootView;
	}

	
	/**
	 * Needs an attached activity for its assets and a layout holding disclamer_text, since both
	 * results are used without null checks.
	 */
	public void applyDisclaimerFont(View rootView)
	{

	TextView disclaimerTextView = (TextView) rootView.findViewById(R.id.disclamer_text);

	Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(),"fonts/Amperzand.ttf");

	disclaimerTextView.setTypeface(typeface);
	
	}
	
	
	
}
