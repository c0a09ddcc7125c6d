/*
 * Shows the about screen: onCreateView inflates R.layout.about without attaching it to the
 * container, and the fragment holds no state.
 */
package com.sybenex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sp.chatlock.gallerylock.R;

public class AboutFragment extends Fragment 
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.about, container, false);

		return rootView;
	}

}
