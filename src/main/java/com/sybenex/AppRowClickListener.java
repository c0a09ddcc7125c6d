/*
 * Handles a tap on one row of the app lock list by switching that app's lock status. It reads the
 * LockedApp from the shared AppListAdapter.items list, stores the new status, saves it through
 * LockPreferences and refreshes the row. If the adapter has no lockValue, it opens the password
 * setup screen instead. If the Status preference (read with STATUS_ON as its default) is not
 * LOCK_OFF, ignoring case, it shows the adapter's select-all alert rather than toggling anything.
 */
package com.sybenex;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.LockedApp;
import com.chatlocklibmain.PrefKeys;
import com.sp.chatlock.gallerylock.R;

class AppRowClickListener implements View.OnClickListener
{

    final AppListAdapter adapter;
    /**
     * Index into AppListAdapter.items and into the adapter's isLockEnabled check for this row.
     */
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
        if (this.adapter.lockValue == null)
        {
            Intent intent = new Intent(this.adapter.context, passwordsetActivity.class);
            this.adapter.context.startActivity(intent);
        }
        else if (LockPreferences.getString("Status", this.adapter.context, PrefKeys.STATUS_ON).equalsIgnoreCase(PrefKeys.LOCK_OFF))
        {
            // The new state follows isLockEnabled for this position: false stores LOCK_OFF and
            // unchecks the toggle, while true stores LOCK_ON and checks it.
            if (!this.adapter.isLockEnabled(this.position))
            {
                // Row 0 also writes the SMS row's status key.
                if (this.position == 0)
                    LockPreferences.putString(PrefKeys.STATUS_KEY, PrefKeys.LOCK_OFF, this.adapter.context);
                this.holder.lockToggle.setChecked(false);
                System.out.println("ALEX" + ((LockedApp) AppListAdapter.items.get(this.position)).toString());
                ((LockedApp) AppListAdapter.items.get(this.position)).setStatus(PrefKeys.LOCK_OFF);
                // setStatus runs first so the item passed to saveApp already carries the new
                // status.
                LockPreferences.saveApp((LockedApp) AppListAdapter.items.get(this.position), this.adapter.context);
                this.holder.thumbnail.setImageResource(AppListAdapter.items.get(this.position) != null ? R.drawable.locked : R.drawable.unlocked);
                // Makes the list rebind its visible rows from items, so the other rows show the
                // saved state too.
                this.adapter.notifyDataSetChanged();
            }
            else
            {
                // The same row-0 status key as in the other branch, written as LOCK_ON here.
                if (this.position == 0)
                    LockPreferences.putString(PrefKeys.STATUS_KEY, PrefKeys.LOCK_ON, this.adapter.context);
                this.holder.lockToggle.setChecked(true);
                ((LockedApp) AppListAdapter.items.get(this.position)).setStatus(PrefKeys.LOCK_ON);
                LockPreferences.saveApp((LockedApp) AppListAdapter.items.get(this.position), this.adapter.context);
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
