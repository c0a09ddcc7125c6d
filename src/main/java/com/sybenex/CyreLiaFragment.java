/*
 * Shows a non-cancelable setup dialog over the cyrelia_setting screen each time the fragment
 * builds its view. Its checkboxes mirror state kept elsewhere: one is checked when
 * MainActivity.password is non-null, and the other follows PrefKeys.accessibilityEnabled. The row
 * opens the accessibility demo through CyreLiaAccessClickListener, OK goes through
 * CyreLiaHomeClickListener, and onDestroyView dismisses the dialog.
 */
package com.sybenex;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.chatlocklibmain.PrefKeys;
import com.sp.chatlock.gallerylock.R;

public class CyreLiaFragment extends Fragment
{

	
	private Button cyreLiaOkButton;
	private CheckBox passwordCheckBox, fbCheckBox;
	
	/**
	 * Public so CyreLiaHomeClickListener can dismiss it; a fresh dialog replaces it on each
	 * onCreateView.
	 */
	public Dialog cyreLiaDialog;
	
	private RelativeLayout fbRoot;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.cyrelia_setting, container, false);
		cyreLiaDialog = new Dialog(getActivity(), R.style.PauseDialog);

		cyreLiaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		cyreLiaDialog.setContentView(R.layout.layout_fillview_cyrelia);

		passwordCheckBox = (CheckBox) cyreLiaDialog.findViewById(R.id.fillview_password_checkox);
		fbCheckBox = (CheckBox) cyreLiaDialog.findViewById(R.id.fillview_fb_checkox);
		cyreLiaOkButton = (Button) cyreLiaDialog.findViewById(R.id.Accessability_ok);
		fbRoot=(RelativeLayout) cyreLiaDialog.findViewById(R.id.fillview_fb_root);
		cyreLiaDialog.setCanceledOnTouchOutside(false);
		// Back and outside touches cannot close it, so OK and onDestroyView are the ways this file
		// dismisses it.
		cyreLiaDialog.setCancelable(false);
		cyreLiaDialog.show();

		if (MainActivity.password != null) {
			passwordCheckBox.setChecked(true);
		} else {
			passwordCheckBox.setChecked(false);
		}

		if (!PrefKeys.accessibilityEnabled) {
			fbCheckBox.setChecked(false);
		} else {
			fbCheckBox.setChecked(true);
		}
		// The test holds for either state, so the row always gets the listener.
		if (!fbCheckBox.isChecked() || fbCheckBox.isChecked()) 
		{

			fbRoot.setOnClickListener(new CyreLiaAccessClickListener(this));
		}

		// OK dismisses the dialog and relaunches MainActivity.
		cyreLiaOkButton.setOnClickListener(new CyreLiaHomeClickListener(this));
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// The dialog is made with each view, so it goes with it.
		cyreLiaDialog.dismiss();
		super.onDestroyView();
	}

	
	
	
}
