/*
 * Touch handler for the back card's web view. A touch down opens AdManager.clickUrl through the
 * fragment. It returns true for every action, so the web view never handles the touches itself.
 */
package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

import com.torvaza.ads.AdManager;

class CardBackTouchListener implements View.OnTouchListener
{

	final FlipCardBackFragment fragment;

	CardBackTouchListener(FlipCardBackFragment fragment)
	{
		this.fragment = fragment;
	}

	public boolean onTouch(View v, MotionEvent event)
	{
		switch (event.getAction())
		{
			default:
				return true;
			case MotionEvent.ACTION_DOWN:
				fragment.openUrl(AdManager.clickUrl);

		}
		return true;
	}
}
