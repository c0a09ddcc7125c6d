/*
 * Row click handler for CyreLiaFragment's dialog: starts Demo_Accesability_Class with the owning
 * fragment's activity as context, launched through the fragment itself.
 */
package com.sybenex;

import android.content.Intent;
import android.view.View;

import com.cyrelia.chatlock.Demo_Accesability_Class;

class CyreLiaAccessClickListener implements View.OnClickListener
{

	final CyreLiaFragment owner;

	CyreLiaAccessClickListener(CyreLiaFragment owner)
	{
		this.owner = owner;
	}

	 public void onClick(View view)
	 {
		 Intent intent = new Intent(owner.getActivity(), Demo_Accesability_Class.class);
			owner.startActivity(intent);
	 }
}
