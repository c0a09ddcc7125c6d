/*
 * Fills the navigation drawer's rows from a list of DrawerItem objects. Each row shows the item's
 * icon and title, and its checkbox and toggle according to the item's visibility flags. On every
 * bind, row 1's checkbox is matched to the stored lock status, and that status is pushed to the
 * lock service. On every bind, row 3's checkbox is matched to the stored admin state or
 * enableState. Each bind attaches a fresh DrawerItemClickListener, which writes preferences back
 * through the fields context, slots and adminEnabled.
 */
package com.sybenex.adapter;

import android.content.Context;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.chatlocklibmain.SMLockService;
import com.sybenex.MainActivity;
import com.sybenex.model.DrawerItem;
import com.sp.chatlock.gallerylock.R;

import java.util.ArrayList;

public class DrawerListAdapter extends BaseAdapter implements
		AdapterView.OnItemSelectedListener {

	/**
	 * This is a raw list, but getView casts every element to DrawerItem, so it must hold only
	 * DrawerItem instances.
	 */
	private ArrayList items;
	Context context;
	String[] slots;
	String status;
	/**
	 * Static, so all adapters share it; it is rewritten each time row 3 is bound.
	 */
	public static String adminStatus;
	/**
	 * When set to "enable" (in any case), row 3 shows checked even if the stored admin state is
	 * disabled.
	 */
	public String enableState = null;
	/**
	 * Set to true by the click listener when this app's package is among the active device admins.
	 */
	boolean adminEnabled;

	public DrawerListAdapter(Context context, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position is used as the id, because items have no ids of their own.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// A view is inflated only when no recycled view is passed in. Everything below rebinds,
		// because a recycled row may have shown another item.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
				convertView = inflater.inflate(R.layout.drawer_list_item, null);
			} else {
				convertView = inflater.inflate(R.layout.drawer_list_item_2,
						null);
			}
		}

		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBox);
		ToggleButton toggleButton = (ToggleButton) convertView.findViewById(R.id.Toggle);

		imgIcon.setImageResource(((DrawerItem) items.get(position)).getIconRes());
		txtTitle.setText(((DrawerItem) items.get(position)).getTitle());

		PreferenceManager.getDefaultSharedPreferences(context);
		// Status falls back to STATUS_ON when nothing is stored.
		status = LockPreferences.getValue("Status", context, PrefKeys.STATUS_ON);

		if (MainActivity.password != null) {
			System.out.println("PAssword_CHeck !=null" + status);
		} else {
			System.out.println("PAssword_CHeck =null" + status);
		}

		System.out.println("ChatLock Sensiable_mobiles " + status);

		// Only STATUS_OFF leaves the lock off; every other case writes STATUS_ON. Example: with
		// password null and status ON, both the first and second tests fail, so the last branch
		// still turns the lock on.
		if (position == 1) {

			if (MainActivity.password != null
					&& status.equalsIgnoreCase(PrefKeys.STATUS_ON)) {

				LockPreferences.putValue("Status", PrefKeys.STATUS_ON, context);
				System.out.println("ChatLockON");
				checkBox.setChecked(true);

				SMLockService smLockService = SMLockService.getInstance();
				if (smLockService != null) {
					smLockService.setLockEnabled(true);
				}

			} else if (status != null && status.equalsIgnoreCase(PrefKeys.STATUS_OFF)) {

				LockPreferences.putValue("Status", PrefKeys.STATUS_OFF, context);
				System.out.println("ChatLockOFF");
				checkBox.setChecked(false);
				SMLockService smLockService = SMLockService.getInstance();
				if (smLockService != null) {
					smLockService.setLockEnabled(false);
				}

			} else {

				LockPreferences.putValue("Status", PrefKeys.STATUS_ON, context);
				System.out.println("ChatLockON");
				checkBox.setChecked(true);

				SMLockService smLockService = SMLockService.getInstance();
				if (smLockService != null) {
					smLockService.setLockEnabled(true);
				}

			}

		}

		if (position == 3) {
			adminStatus = LockPreferences
					.getValue(PrefKeys.ADMIN_STATE_KEY, context, PrefKeys.ADMIN_DISABLED);
			
			// The box is checked if the stored state is ADMIN_ENABLED or enableState is "enable".
			// Otherwise the admin component is removed each time this row is bound.
			if ((adminStatus != null && adminStatus.equalsIgnoreCase(PrefKeys.ADMIN_ENABLED))||(enableState!=null && enableState.equalsIgnoreCase("enable"))) {
				checkBox.setChecked(true);
				
				
			} else {
				checkBox.setChecked(false);
		MainActivity.devicePolicyManager.removeActiveAdmin(MainActivity.adminComponent);

			}

		}
		// A new listener on every bind replaces the old one, so a recycled checkbox acts for the
		// position it now shows.
		checkBox.setOnClickListener(new DrawerItemClickListener(this, position, checkBox));
		

		// Visibility is set on every bind, so a recycled row never keeps widgets that were shown
		// for an earlier item.
		if (((DrawerItem) items.get(position)).isCheckVisible()) {
			checkBox.setVisibility(View.VISIBLE);
		} else
			checkBox.setVisibility(View.GONE);

		if (((DrawerItem) items.get(position)).isToggleVisible()) {
			toggleButton.setVisibility(View.VISIBLE);
		} else
			toggleButton.setVisibility(View.GONE);

		return convertView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
	}

	@Override
	public void onNothingSelected(AdapterView<?> p) {
	}

}
