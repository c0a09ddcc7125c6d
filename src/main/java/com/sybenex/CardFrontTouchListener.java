/*
 * Touch handler for the front card's web view. A touch down calls the fragment's openUrl with
 * AdManager.clickUrl. Every action returns true, so each touch is consumed.
 */
package com.sybenex;

import android.view.MotionEvent;
import android.view.View;

import com.torvaza.ads.AdManager;

class CardFrontTouchListener implements View.OnTouchListener
{

	final CardFrontFragment fragment;

	CardFrontTouchListener(CardFrontFragment fragment)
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
