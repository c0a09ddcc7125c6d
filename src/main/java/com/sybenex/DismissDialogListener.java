/*
 * Cancels the dialog on any button press; the which value is ignored.
 */
package com.sybenex;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

	final PasswordChangeFragment f;
	

	DismissDialogListener(PasswordChangeFragment f) {
		this.f = f;
	}
	
	public void onClick(DialogInterface dialog,int which) {
		dialog.cancel();
	}
}
