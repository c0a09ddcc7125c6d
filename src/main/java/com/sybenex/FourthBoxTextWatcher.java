/*
 * When the last confirm box gets its one character, checks the new password against its
 * confirmation through the fragment's validateNewPassword. A match opens MainActivity and finishes
 * the current activity. A mismatch shows the incomplete-confirm dialog and empties all eight
 * boxes. Emptying this box sends focus back to the third confirm box.
 */
package com.sybenex;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

class FourthBoxTextWatcher implements TextWatcher {

	final PasswordChangeFragment f;

	FourthBoxTextWatcher(PasswordChangeFragment f) {
		this.f = f;
	}

	@Override
	public void afterTextChanged(Editable s) {

		if(f.confirmPassword4.getText().toString().length()==1)     //size as per your requirement
		{

			f.validateNewPassword();
			// validateNewPassword runs two or three times here; success is only a non-null result
			// that, trimmed, equals NEW_PASSWORD_MATCH ignoring case, so " new_password_match "
			// passes and null fails.
			if(f.validateNewPassword() != null && f.validateNewPassword().trim().equalsIgnoreCase("NEW_PASSWORD_MATCH")){
				
				// Continue with methods for new password
				
				Intent newIntent = new Intent(
						f.getActivity().getApplicationContext(),
						MainActivity.class);
				
				f.startActivity(newIntent);

				// finish follows startActivity, so the password screen leaves the back stack once
				// MainActivity starts.
				f.getActivity().finish();
				

			}else{
				//passwords don't match. clear text boxes
				//show alert
				f.showIncompleteConfirmDialog();
				
				// Each setText("") fires that box's own watcher, this one included with length
				// zero, so the focus calls below run after those and decide where focus ends.
				f.newPassword1.setText("");
				f.confirmPassword1.setText("");
				
				f.newPassword2.setText("");
				f.confirmPassword2.setText("");
				
				f.newPassword3.setText("");
				f.confirmPassword3.setText("");
				
				f.newPassword4.setText("");
				f.confirmPassword4.setText("");
				
				f.newPassword1.requestFocus();
				f.confirmPassword1.clearFocus();
				f.newPassword2.clearFocus();
				f.confirmPassword2.clearFocus();
				f.newPassword3.clearFocus();
				f.confirmPassword3.clearFocus();
				f.newPassword4.clearFocus();
				f.confirmPassword4.clearFocus();
			}


			// This runs on both paths after the check and leaves focus on the first new box.
			f.confirmPassword4.clearFocus();
			f.newPassword1.requestFocus();

		}	else if(f.confirmPassword4.getText().toString().length()==0){
			f.confirmPassword4.clearFocus();
			f.confirmPassword3.requestFocus();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,
			int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start,
			int before, int count) {

	}
}
