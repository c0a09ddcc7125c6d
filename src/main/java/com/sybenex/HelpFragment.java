package com.sybenex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sp.chatlock.gallerylock.R;

public class HelpFragment extends Fragment 
{

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.help, container, false);

		// The slider is a child of this fragment, since slider_image_help exists only in the layout
		// inflated here.
		android.support.v4.app.FragmentTransaction fragTransaction = getChildFragmentManager().beginTransaction();   
	    Fragment newFragment = new SliderImageFragment();
		fragTransaction.replace(R.id.slider_image_help, newFragment);
        fragTransaction.commit();
        
		return rootView;
	}

}
