package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

import com.torvaza.ads.AdManager;

/**
 * Opens the ad click URL on the front card's first touch down.
 */
class CardFrontTouchListener implements View.OnTouchListener
{

	final CardFrontFragment fragment;

	CardFrontTouchListener(CardFrontFragment paramCardFrontFragment)
	{
		this.fragment = paramCardFrontFragment;
	}

	public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
	{
		// Returns true for every event, so the WebView itself gets no touches.
		switch (paramMotionEvent.getAction())
		{
			default:
				return true;
			case MotionEvent.ACTION_DOWN:
				// Runs once per gesture because only ACTION_DOWN triggers it.
				fragment.openUrl(AdManager.clickUrl);

		}
		return true;
	}
}
