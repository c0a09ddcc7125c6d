/*
 * Fragment that shows the intro slides in a ViewPager fed by IntroSlidesAdapter, with a
 * CirclePageIndicator showing the current page.
 */
package com.sybenex;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanritor.view.CirclePageIndicator;
import com.sp.chatlock.gallerylock.R;

public class SliderImageFragment extends Fragment {




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		IntroSlidesAdapter adapter = new IntroSlidesAdapter();

		View v = inflater.inflate(R.layout.sliderimage, container, false);
		ViewPager myPager = (ViewPager) v.findViewById(R.id.viewpager);
		myPager.setAdapter(adapter);
		// Starts on the first slide each time the view is created.
		myPager.setCurrentItem(0);

		CirclePageIndicator indicator = (CirclePageIndicator)v.findViewById(R.id.indicator);
		// The pager needs its adapter before it is linked to the indicator, so the indicator can
		// read the page count.
		indicator.setViewPager(myPager);

		return v;
	}

}
