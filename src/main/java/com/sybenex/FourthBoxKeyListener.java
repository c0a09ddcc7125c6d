package com.sybenex;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

/**
 * On a key-down other than backspace in the last confirm box, checks that the new password matches
 * its confirmation and either opens the main screen or resets the form.
 */
class FourthBoxKeyListener implements View.OnKeyListener {
	final PasswordChangeFragment f;
	

	FourthBoxKeyListener(PasswordChangeFragment f) {
		this.f = f;
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if(event.getAction() == KeyEvent.ACTION_DOWN)
		{
			// An empty last box skips the check, so a backspace there alone does nothing until a
			// digit is present.
			if (f.confirmPassword4.getText().toString().length() > 0) {
				// Backspace only moves to the third box. Otherwise validateNewPassword is called
				// twice; only the trimmed, case-insensitive result "NEW_PASSWORD_MATCH" counts as
				// success, and null counts as failure.
				if (keyCode == KeyEvent.KEYCODE_DEL) {
					//this is for backspace
					f.confirmPassword3.requestFocus();
				}else if(f.validateNewPassword()!= null && f.validateNewPassword().trim().equalsIgnoreCase("NEW_PASSWORD_MATCH")){
					
					// Continue with methods for new password
					
					Intent newIntent = new Intent(
							f.getActivity().getApplicationContext(),
							MainActivity.class);
					
					f.startActivity(newIntent);

					// Finishing the host activity after navigating keeps the password screen out
					// of the back stack.
					f.getActivity().finish();
					
	
				}else{
					//passwords don't match. clear text boxes
					//show alert
					f.showIncompleteConfirmDialog();
					
					// On mismatch all eight new and confirm boxes are emptied so the new password
					// is entered again from the start.
					f.newPassword1.setText("");
					f.confirmPassword1.setText("");
					
					f.newPassword2.setText("");
					f.confirmPassword2.setText("");
					
					f.newPassword3.setText("");
					f.confirmPassword3.setText("");
					
					f.newPassword4.setText("");
					f.confirmPassword4.setText("");
					
					// Focus goes back to the first new-password box and leaves every other box.
					f.newPassword1.requestFocus();
					f.confirmPassword1.clearFocus();
					f.newPassword2.clearFocus();
					f.confirmPassword2.clearFocus();
					f.newPassword3.clearFocus();
					f.confirmPassword3.clearFocus();
					f.newPassword4.clearFocus();
					f.confirmPassword4.clearFocus();
				}
			}
		}
		return false;
	}
}
