/*
 * OK handler for CyreLiaFragment: dismisses the fragment's dialog before starting MainActivity,
 * built from the application context and launched through the fragment.
 */
package com.sybenex;

import android.content.Intent;
import android.view.View;

class CyreLiaHomeClickListener implements View.OnClickListener
{

	final CyreLiaFragment owner;

	CyreLiaHomeClickListener(CyreLiaFragment owner)
	{
		this.owner = owner;
	}

	public void onClick(View view) {
		owner.cyreLiaDialog.dismiss();
		Intent intent = new Intent(owner.getActivity().getApplicationContext(), MainActivity.class);
		owner.startActivity(intent);

	}	
}
