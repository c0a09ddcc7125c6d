/*
 * Handles taps on the checkboxes of drawer rows. Row 1 turns the chat lock on or off: it stores
 * the status in LockPreferences and tells the lock service, if one exists. Row 3 asks for device
 * admin rights, or gives them up. DrawerListAdapter.getView creates one listener per bound row.
 * The listener works through that adapter's context and fields, and calls notifyDataSetChanged so
 * the adapter rebinds its rows from the updated preferences.
 */
package com.sybenex.adapter;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.chatlocklibmain.SMLockService;
import com.sybenex.MainActivity;
import com.sp.chatlock.gallerylock.R;

import java.util.List;

class DrawerItemClickListener implements View.OnClickListener {
	final DrawerListAdapter adapter;
	private final int position;
	private final CheckBox checkBox;

	/**
	 * The adapter attaches the listener to this same checkBox, so the clicked view and checkBox
	 * are one widget.
	 */
	DrawerItemClickListener(final DrawerListAdapter adapter, final int position, final CheckBox checkBox) {

		this.adapter = adapter;
		this.position = position;
		this.checkBox = checkBox;
	}

	@Override
	public void onClick(View checkbox_view) {
		final CheckBox clickedBox = (CheckBox) checkbox_view;
		adapter.slots = new String[20];

		// Only positions 1 and 3 react; on any other row, a tap only replaces slots.
		switch (position) {

		case 1:

			// A CheckBox toggles itself before onClick runs, so isChecked already gives the new
			// state: unchecked means the user has just switched the lock off.
			if (!checkBox.isChecked()) {
				LockPreferences.putValue("Status",
						PrefKeys.STATUS_OFF,
						adapter.context);
				System.out.println("ChatLockOFF");
				checkBox.setChecked(false);
				// getInstance can return null when no service is running; in that case only the
				// stored preference changes.
				SMLockService smLockService = SMLockService.getInstance();
				if (smLockService != null) {
					smLockService.setLockEnabled(false);
				}
			} else {

				LockPreferences.putValue("Status",
						PrefKeys.STATUS_ON,
						adapter.context);
				System.out.println("ChatLockON");
				checkBox.setChecked(true);

				SMLockService smLockService = SMLockService.getInstance();
				if (smLockService != null) {
					smLockService.setLockEnabled(true);
				}
			}
			break;

		// Row 3: checked means the user wants device admin rights for this app.
		case 3:
			if (checkBox.isChecked() == true) {
				System.out.println("Admin_________________check"
						+ checkBox.isChecked());

				DevicePolicyManager devicePolicyManager = MainActivity.devicePolicyManager;
				ComponentName adminComponent = MainActivity.adminComponent;

				Intent intent = new Intent(
						DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
				intent.putExtra(
						DevicePolicyManager.EXTRA_DEVICE_ADMIN,
						MainActivity.adminComponent);
				intent.putExtra(
						DevicePolicyManager.EXTRA_ADD_EXPLANATION,
						adapter.context.getString(R.string.app_message));
				// startActivity returns without waiting for the user's answer, so the admin list
				// read below shows the admins that were active before this request.
				adapter.context.startActivity(intent);

				List<ComponentName> activeAdmins = devicePolicyManager
						.getActiveAdmins();
				if (activeAdmins != null && !activeAdmins.isEmpty()) {
					for (int i = 0; i < activeAdmins.size(); i++) {
						Log.i("","flattenToShortString: "
										+ activeAdmins.get(i).flattenToShortString());
						Log.i("", "flattenToString: "
										+ activeAdmins.get(i).flattenToString());
						Log.i("", "getClassName: "
										+ activeAdmins.get(i).getClassName());
						Log.i("", "getPackageName: "
										+ activeAdmins.get(i).getPackageName());
						Log.i("", "getShortClassName: "
										+ activeAdmins.get(i).getShortClassName());
						Log.i("",
								"toShortString: "
										+ activeAdmins.get(i).toShortString());
						// A case-insensitive package match marks adminEnabled, keeps the box
						// checked and redraws the list.
						if (activeAdmins
								.get(i)
								.getPackageName()
								.equalsIgnoreCase(adapter.context.getPackageName())) {

							adapter.adminEnabled = true;
							checkBox.setChecked(true);
							adapter.notifyDataSetChanged();
						}
					}
				} else {
					// With no active admins at all, the box is unchecked and this app's admin
					// component is removed.
					checkBox.setChecked(false);
					Log.i("", "No Active Device Policy Manager");
					devicePolicyManager.removeActiveAdmin(adminComponent);
					adapter.notifyDataSetChanged();
				}
			} else {
				// Unchecking stores ADMIN_DISABLED, so the next getView shows row 3 unchecked, and
				// then drops the admin rights.
				checkBox.setChecked(false);
				LockPreferences.putValue(PrefKeys.ADMIN_STATE_KEY, PrefKeys.ADMIN_DISABLED,
						adapter.context);
				MainActivity.devicePolicyManager
						.removeActiveAdmin(MainActivity.adminComponent);
				adapter.notifyDataSetChanged();
			}
			break;

		}

	}

}
