/*
 * Dialog button listener that cancels the dialog whatever button was pressed.
 */
package com.sybenex;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final PasswordChangeFragment f;
	

	CancelDialogListener(PasswordChangeFragment f) {
		this.f = f;
	}
	
	public void onClick(DialogInterface dialog,int which) {
		dialog.cancel();
	}
}
