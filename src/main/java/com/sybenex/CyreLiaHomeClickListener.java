package com.sybenex;

import android.content.Intent;
import android.view.View;

/**
 * Returns to MainActivity from the chat-heads dialog.
 */
class CyreLiaHomeClickListener implements View.OnClickListener
{

	final CyreLiaFragment owner;

	CyreLiaHomeClickListener(CyreLiaFragment changepasswordfragment)
	{
		owner = changepasswordfragment;
	}

	public void onClick(View view) {
		owner.cyreLiaDialog.dismiss();
		Intent intent2 = new Intent(owner.getActivity().getApplicationContext(), MainActivity.class);
		owner.startActivity(intent2);

	}	
}
