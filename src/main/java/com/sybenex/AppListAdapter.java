/*
 * Feeds a list view with one row per LockedApp in the static items list, showing each app's
 * caption, icon and lock state. getView reads the app's own status through isLocked and a global
 * "Status" preference, and the two together choose the toggle state and the lock image. The items
 * list and icon map are static, so every adapter instance shares them. setItems must run before
 * the list asks for getCount or a row. Position 0 is always drawn as the SMS row.
 */
package com.sybenex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.chatlocklibmain.LockedApp;
import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.sp.chatlock.gallerylock.R;

import java.util.ArrayList;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class AppListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public Context context;
	private Drawable defaultIcon;
	private Drawable smsIcon;
	/**
	 * Overwritten by every isLocked call, so it holds only the result for the last row checked.
	 */
	public boolean lockStatus = false;
	public String statusValue;
	/**
	 * Shared by all instances; getCount, getItem and getView index it directly, so a null list
	 * throws, and so does a position past its end.
	 */
	public static ArrayList items;
	/**
	 * Maps a package name to its Drawable; a null map or a missing entry falls back to defaultIcon
	 * in getView.
	 */
	public static Map appIcons;
	public boolean appLocked;
	public String lockValue;

	/**
	 * Both drawables are loaded once here and reused for every row.
	 */
	public AppListAdapter(Context context) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		defaultIcon = context.getResources().getDrawable(R.drawable.icon);
		smsIcon = context.getResources().getDrawable(R.drawable.message);

	}

	public Map getAppIcons() {
		return this.appIcons;
	}

	/**
	 * The dialog takes its context from the root of the anchor's view tree, not from the adapter's
	 * stored context.
	 */
	public void showSelectAllAppsAlert(View anchor) {
		AlertDialog.Builder dlgAlert1 = new AlertDialog.Builder(anchor
				.getRootView().getContext());
		dlgAlert1.setMessage(R.string.Plese_Select_All_Apps_Lock_Options);
		dlgAlert1.setTitle(R.string.Alert);
		dlgAlert1.setIcon(R.drawable.ic_launcher);
		// Yes and No option can be added
		dlgAlert1.setNeutralButton(R.string.TRY_AGAIN,
				new NoOpDialogListener(this));
		dlgAlert1.show();
	}

	public void setItems(ArrayList items) {
		this.items = items;
	}

	public void setAppIcons(Map appIcons) {
		this.appIcons = appIcons;
	}

	/**
	 * Returns true only when the item's status equals PrefKeys.ENABLED ignoring case, so "enabled"
	 * gives true and any other text gives false; the status must not be null.
	 */
	public boolean isLocked(final int currentPosition) {

		String value = ((LockedApp) items.get(currentPosition)).getStatus();
		System.out.println("Status "+ value );

		if (value.equalsIgnoreCase(PrefKeys.ENABLED)) {

			lockStatus = true;

		} else {

			lockStatus = false;

		}
		System.out.println("Status_ok1"+ value + "Status"+lockStatus );
		return lockStatus;
	}

	/**
	 * Gives the same result as isLocked and only adds log output.
	 */
	public boolean isLockEnabled(final int currentPosition) {

		boolean value = isLocked(currentPosition);
		System.out.println("STatus_ok" + value);

		if (value == false) {
			System.out.println("OFF OFF");
			value = false;

		} else {

			System.out.println("OFF on");
			value = true;
		}
		return value;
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
	public long getItemId(int currentPosition) {
		// Row ids are just positions, so a row's id changes when items shift.
		return currentPosition;
	}

	@Override
	public View getView(final int currentPosition, View convertView, final ViewGroup parent) {
		// A fresh holder is built on every call, even for a reused convertView, and its views are
		// looked up again each time.
		ListItemViewHolder holder = new ListItemViewHolder(this);

		if(convertView == null)
		{
			convertView = inflater.inflate(R.layout.mainlist, null); 
		}
		System.out.println("BIJNOR " + convertView);


		holder.caption = (TextView) convertView.findViewById(R.id.apptitle);
		holder.lockIcon = (ImageView) convertView.findViewById(R.id.appicon);
		holder.thumbnail = (ImageView) convertView.findViewById(R.id.lock_on_off_1);
		holder.lockToggle = (ToggleButton) convertView.findViewById(R.id.lock_on_off_2);

		PreferenceManager.getDefaultSharedPreferences(this.context);
		// Like the drawer, an unset "Status" counts as STATUS_ON.
		statusValue = LockPreferences.getPreference("Status", context, PrefKeys.STATUS_ON);
		lockValue = LockPreferences.getPreference(PrefKeys.LOCK_VALUE, context, null);

		convertView.setTag(holder);

		// Locked plus a global ENABLED status gives a checked toggle and the unlocked image;
		// locked with any other global value gives an unchecked toggle with text ON and the gray
		// image; not locked gives an unchecked toggle and the locked image.
		appLocked = isLocked(currentPosition);

		if (appLocked) {
			if(statusValue.equalsIgnoreCase(PrefKeys.ENABLED)){

				holder.lockToggle.setChecked(true);
				System.out.println("ChatLock In adapter true");
				holder.thumbnail.setImageResource(R.drawable.unlocked);

			}else{
				System.out.println("ChatLock In adapter false");

				holder.lockToggle.setChecked(false);
				holder.lockToggle.setText("ON");
				holder.thumbnail.setImageResource(R.drawable.gray );



			}
		}else
		{
			holder.lockToggle.setChecked(false);
			if(items.get(currentPosition) != null) {
				holder.thumbnail.setImageResource(R.drawable.locked);
			}else {

				holder.thumbnail.setImageResource(R.drawable.unlocked);
			}
		}

		// Each row gets its own click listener bound to this position and holder, replacing any
		// listener left on a reused view.
		convertView.setOnClickListener(new AppRowClickListener(this, currentPosition, holder));

		// Position 0 is cast as well, so the first item must also be a LockedApp even though its
		// title is not shown.
		LockedApp app = (LockedApp) AppListAdapter.items.get(currentPosition);
		if(currentPosition == 0) {
			holder.setCaption("SMS Lock");
		 }
		else {
			holder.setCaption(app.getTitle());

		}

		// Icon choice: the SMS icon at position 0, else the map entry for the app's package name,
		// else defaultIcon.
		if(currentPosition == 0) {

	     holder.setThumbnail(smsIcon);

		} else if(AppListAdapter.appIcons != null
				&& AppListAdapter.appIcons.get(app.getPackageName()) != null) {

				holder.setThumbnail((Drawable) AppListAdapter.appIcons.get(app.getPackageName()));

		} else {
				holder.setThumbnail(defaultIcon);
		}


		return convertView;

	}



}
