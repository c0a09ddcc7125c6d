package com.sybenex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.sp.chatlock.gallerylock.R;

/**
 * Toggles locking for one app row. With no lock value set, it opens password setup first.
 */
class AppRowClickListener implements android.view.View.OnClickListener
{

    final AppListAdapter adapter;
    private final int                 position;
    private final ListItemViewHolder  holder;

    AppRowClickListener(AppListAdapter adapter, int position, ListItemViewHolder holder)
    {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @SuppressLint({"ShowToast"})
    public void onClick(View v)
    {
        // A null lockValue means no password yet, so the user goes to setup and no row changes.
        if (this.adapter.lockValue == null)
        {
            Intent intent = new Intent(this.adapter.context, passwordsetActivity.class);
            this.adapter.context.startActivity(intent);
        }
        else if (com.chatlocklibmain.LockPreferences.getString("Status", this.adapter.context, com.chatlocklibmain.PrefKeys.STATUS_ON).equalsIgnoreCase(com.chatlocklibmain.PrefKeys.LOCK_OFF))
        {
            // The branch follows isLockEnabled for this row; the status written is LOCK_OFF or
            // LOCK_ON to match.
            if (!this.adapter.isLockEnabled(this.position))
            {
                // Row 0 also writes the SMS row's status key.
                if (this.position == 0)
                    com.chatlocklibmain.LockPreferences.putString(com.chatlocklibmain.PrefKeys.STATUS_KEY, com.chatlocklibmain.PrefKeys.LOCK_OFF, this.adapter.context);
                this.holder.lockToggle.setChecked(false);
                System.out.println("ALEX" + (( com.chatlocklibmain.LockedApp) AppListAdapter.items.get(this.position)).toString());
                (( com.chatlocklibmain.LockedApp) AppListAdapter.items.get(this.position)).setStatus(com.chatlocklibmain.PrefKeys.LOCK_OFF);
                // The app's status is written to preferences before the list refreshes, so the
                // state survives a rebind.
                com.chatlocklibmain.LockPreferences.saveApp(( com.chatlocklibmain.LockedApp) AppListAdapter.items.get(this.position), this.adapter.context);
                this.holder.thumbnail.setImageResource(AppListAdapter.items.get(this.position) != null ? R.drawable.locked : R.drawable.unlocked);
                // Refreshing redraws all rows from items, which replaces the direct holder edits
                // above.
                this.adapter.notifyDataSetChanged();
            }
            else
            {
                if (this.position == 0)
                    com.chatlocklibmain.LockPreferences.putString(com.chatlocklibmain.PrefKeys.STATUS_KEY, com.chatlocklibmain.PrefKeys.LOCK_ON, this.adapter.context);
                this.holder.lockToggle.setChecked(true);
                (( com.chatlocklibmain.LockedApp) AppListAdapter.items.get(this.position)).setStatus(com.chatlocklibmain.PrefKeys.LOCK_ON);
                com.chatlocklibmain.LockPreferences.saveApp(( com.chatlocklibmain.LockedApp) AppListAdapter.items.get(this.position), this.adapter.context);
                this.holder.thumbnail.setImageResource(AppListAdapter.items.get(this.position) == null ? R.drawable.locked : R.drawable.unlocked);
                this.adapter.notifyDataSetChanged();
            }
        }
        else
        {
            this.adapter.showSelectAllAppsAlert(v);
        }
    }
}
