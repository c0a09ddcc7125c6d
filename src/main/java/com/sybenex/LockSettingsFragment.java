/*
 * Main settings screen of the lock. It shows the locked-app list with a pseudo SMS entry at
 * position 0, a lock on/off toggle, and a relock policy picked from three options. Preferences in
 * LockPreferences are the source of truth. Lock status and relock policy are read in onCreateView
 * and written back on every change, and after a policy change a running SMLockService is told to
 * reload. Separate listener classes share this fragment's package-visible fields (relockIndex,
 * relockOptions, savedPassword, lockToggle, lockedApps), so they change state directly and call
 * back into toggleLock, applyRelockSelection and saveRelockOption.
 */
package com.sybenex;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.LockedApp;
import com.chatlocklibmain.PrefKeys;
import com.chatlocklibmain.SMLockService;
import com.sp.chatlock.gallerylock.R;

import java.util.ArrayList;

public class LockSettingsFragment extends Fragment implements
        SharedPreferences.OnSharedPreferenceChangeListener,
        AdapterView.OnItemClickListener {

    /**
     * Position in relockOptions: 0 means every time, 1 means until screen off, 2 means after 60
     * seconds. The next/previous listeners move it and keep it within 0 to 2.
     */
    int relockIndex = 0;
    String relockOption;
    /**
     * Static mirror of the LOCK_STATUS preference. It is set from preferences in onCreateView and
     * flipped by toggleLock.
     */
    public static boolean lockEnabled = true;
    AppListAdapter adapter;

    /**
     * Static, so the first-run locking block in onCreateView runs only once per process, even when
     * the fragment is recreated.
     */
    public static int initCount = 0;
    private ListView appList;
    public RelativeLayout rootLayout;

    ImageView lockToggle;
    /**
     * lockedApps always has the SMS pseudo-entry at index 0, and the lock toggle listener saves
     * that entry.
     */
    public ArrayList relockOptions, lockedApps;
    public Drawable timerDrawable, optionOneDrawable, unlockDrawable;
    public Drawable dividerDrawable, lockDrawable;

    /**
     * A null value means no password has been set yet. The option and toggle listeners then send
     * the user to passwordsetActivity instead.
     */
    public String savedPassword;
    public Resources resources;
    public Context context;

    public void initViews(View rootView) {

    }

    /**
     * Reuses the static AppListAdapter.appIcons map, so a rebuilt adapter shows icons without
     * running AppIconLoader again.
     */
    public void rebuildAdapter() {
        this.adapter = new AppListAdapter(getActivity());
        adapter.setItems(lockedApps);
        appList.setAdapter(adapter);
        adapter.setAppIcons(AppListAdapter.appIcons);
    }

    /**
     * A missing LOCK_STATUS counts as UNLOCKED, so the result is true only when the stored value
     * equals LOCKED.
     */
    public boolean isLockEnabled() {
        String status = LockPreferences.getString(PrefKeys.LOCK_STATUS, getActivity(), PrefKeys.UNLOCKED);
        return status.equals(PrefKeys.LOCKED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Registers this fragment for default shared-preference changes before any preference
        // writes below, so those writes reach onSharedPreferenceChanged.
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .registerOnSharedPreferenceChangeListener(this);

        View rootView = inflater.inflate(R.layout.home, container, false);
        initViews(rootView);
        context = getActivity();

        ImageView next = (ImageView) rootView.findViewById(R.id.Next_button);
        ImageView previous = (ImageView) rootView
                .findViewById(R.id.previos_botton);

        TextView polacyOptions = (TextView) rootView
                .findViewById(R.id.Relock_polacy_options);
        lockToggle = (ImageView) rootView.findViewById(R.id.company_logo);
        rootLayout = (RelativeLayout) rootView
                .findViewById(R.id.relativeLayout1);

        resources = getResources();
        optionOneDrawable = resources.getDrawable(R.drawable.ttry);
        dividerDrawable = resources.getDrawable(R.color.list_divider);
        timerDrawable = resources.getDrawable(R.drawable.timer);
        lockDrawable = resources.getDrawable(R.drawable.lockkk);
        unlockDrawable = resources.getDrawable(R.drawable.unlockkk);

        // relockOption may be null when no policy has been stored; loadRelockIndex maps null to
        // index 0.
        relockOption = LockPreferences
                .getString(PrefKeys.RELOCK_POLICY, getActivity(), null);
        savedPassword = LockPreferences.getString(PrefKeys.PASSWORD, getActivity(), null);
        appList = (ListView) rootView.findViewById(R.id.LIST_APP_LOCK);

        LockPreferences lockpref = new LockPreferences(context);
        lockedApps = lockpref.getAppList(getActivity());

        // the SMS lock is always the first entry of the list
        LockedApp smsLockApp = new LockedApp();
        smsLockApp.setPackageName("SMSLOCK");
        // The SMS entry takes its status from SMS_LOCK_STATUS, defaulting to UNLOCKED, rather than
        // from the stored app list.
        smsLockApp
                .setLockStatus(LockPreferences.getString(PrefKeys.SMS_LOCK_STATUS, getActivity(),
                        PrefKeys.UNLOCKED));

        lockedApps.add(0, smsLockApp);

        // On the first creation in this process, with a password already set, the lock is forced
        // on and the SMS entry at index 0 is saved.
        if (savedPassword != null && initCount == 0) {
            lockToggle.setBackgroundDrawable(lockDrawable);
            LockPreferences.putString(
                    PrefKeys.LOCK_STATUS, PrefKeys.LOCKED,
                    getActivity().getApplicationContext());
            LockPreferences.saveLockedApp(
                    (LockedApp) lockedApps.get(0), getActivity().getApplicationContext());
            initCount++;

        }

        adapter = new AppListAdapter(getActivity());
        adapter.setItems(lockedApps);
        appList.setAdapter(adapter);

        relockOptions = new ArrayList();
        relockOptions.add(getString(R.string.Every_Time));
        relockOptions.add(getString(R.string.Untill_Screen_Off));
        relockOptions.add(getString(R.string.Untill_60_sec));

        // LOCK_STATUS is read again and written back unchanged. For example, a missing key reads
        // as UNLOCKED, so UNLOCKED is now stored explicitly, and the toggle icon is set to match.
        lockEnabled = isLockEnabled();

        if (isLockEnabled() == false) {
            lockToggle.setBackgroundDrawable(unlockDrawable);
            LockPreferences.putString(
                    PrefKeys.LOCK_STATUS, PrefKeys.UNLOCKED, getActivity()
                            .getApplicationContext());

        } else {
            lockToggle.setBackgroundDrawable(lockDrawable);
            LockPreferences.putString(
                    PrefKeys.LOCK_STATUS, PrefKeys.LOCKED,
                    getActivity().getApplicationContext());
        }

        // Derives the index from the stored policy, then shows its label and applies its
        // background and toggle visibility.
        relockIndex = loadRelockIndex();
        polacyOptions.setText((CharSequence) relockOptions.get(relockIndex));
        applyRelockSelection(relockIndex, rootView);

        // Only index 0 is saved here, which stores RELOCK_EVERY_TIME when no policy or an unknown
        // one was found.
        if (relockIndex == 0) {
            saveRelockOption(relockIndex);

        }

        // Starts icon loading for every entry, including the SMS pseudo-entry, which gets a null
        // icon.
        new AppIconLoader(this).execute((LockedApp[]) lockedApps
                .toArray(new LockedApp[0]));

        next.setOnClickListener(new NextOptionClickListener(this, rootView));
        previous.setOnClickListener(new PreviousOptionClickListener(this,
                rootView));
        lockToggle.setOnClickListener(new LockToggleClickListener(this));
        // The list's click listener is AppListItemClickListener, so this fragment's own
        // onItemClick is not the handler attached to the list here.
        AdapterView.OnItemClickListener listener = new AppListItemClickListener(this);
        appList.setOnItemClickListener(listener);

        return rootView;

    }

    /**
     * Index 0 shows the lock toggle and leaves the background alone. Indexes 1 and 2 set the
     * option or timer background and hide the toggle. Any other value changes nothing.
     */
    public void applyRelockSelection(int relockIndex, View rootView) {
        if (relockIndex == 0) {
            lockToggle.setVisibility(android.view.View.VISIBLE);
        } else if (relockIndex == 1) {
            rootLayout.setBackgroundDrawable(optionOneDrawable);
            lockToggle.setVisibility(android.view.View.GONE);

        } else if (relockIndex == 2) {
            rootLayout.setBackgroundDrawable(timerDrawable);
            lockToggle.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Flips the static flag, the LOCK_STATUS preference and the given view's icon together, so all
     * three stay in step.
     */
    public void toggleLock(ImageView lock) {
        if (lockEnabled == false) {
            lock.setBackgroundDrawable(lockDrawable);
            LockPreferences.putString(
                    PrefKeys.LOCK_STATUS, PrefKeys.LOCKED, getActivity()
                            .getApplicationContext());
            lockEnabled = true;
        } else if (lockEnabled == true) {
            lock.setBackgroundDrawable(unlockDrawable);
            LockPreferences.putString(
                    PrefKeys.LOCK_STATUS, PrefKeys.UNLOCKED, getActivity()
                            .getApplicationContext());
            lockEnabled = false;
        }
    }

    /**
     * Maps the index to a stored policy string, and any index outside 0 to 2 falls back to every
     * time. A running service is then told to reload, and when none is running the preference
     * alone takes effect later.
     */
    public void saveRelockOption(int index) {
        switch (index) {
            case 0:
                LockPreferences.putString(PrefKeys.RELOCK_POLICY,
                        PrefKeys.RELOCK_EVERY_TIME, getActivity().getApplicationContext());
                break;
            case 1:
                LockPreferences.putString(PrefKeys.RELOCK_POLICY,
                        PrefKeys.RELOCK_SCREEN_OFF, getActivity().getApplicationContext());
                break;
            case 2:
                LockPreferences.putString(PrefKeys.RELOCK_POLICY,
                        PrefKeys.RELOCK_AFTER_60_SEC, getActivity().getApplicationContext());
                break;
            default:
                LockPreferences.putString(PrefKeys.RELOCK_POLICY,
                        PrefKeys.RELOCK_EVERY_TIME, getActivity().getApplicationContext());
        }
        if (SMLockService.getInstance() != null)
            SMLockService.getInstance().reloadSettings();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds an info dialog for the tapped AppInfo. The message reads, for example,
     * "Name\n\nVersion 1.2 (12)", with "\n\n" and the description appended when the description is
     * non-null. The icon is looked up in the adapter's icon map by package name and can be null.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position,
                            long id) {
        final AppInfo selectedApp = (AppInfo) adapter
                .getItemAtPosition(position);
        AlertDialog.Builder builder = new AlertDialog.Builder(
                view.getContext());
        builder.setMessage(
                selectedApp.getName() + "\n\n" + "Version "
                        + selectedApp.getVersionName() + " ("
                        + selectedApp.getVersionCode() + ")"
                        + (selectedApp.getDescription() != null ? "\n\n"
                        + selectedApp.getDescription() : ""))
                .setCancelable(true)
                .setTitle(selectedApp.getName())
                .setIcon(
                        (Drawable) this.adapter.getAppIcons().get(
                                selectedApp.getPackageName()))
                .setPositiveButton(getString(R.string.yes),
                        new LaunchAppClickListener(this, selectedApp))
                .setNegativeButton(getString(R.string.CANCEL),
                        new DialogCancelListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                          String key) {
        if (!key.equalsIgnoreCase("Status")) {

        }
    }

    /**
     * Also stores the result in relockIndex. For example, RELOCK_SCREEN_OFF gives 1, while null or
     * an unrecognised string gives 0.
     */
    public int loadRelockIndex() {
        if (relockOption == null || relockOption.equals(PrefKeys.RELOCK_EVERY_TIME)) {
            relockIndex = 0;
        } else if (relockOption.equals(PrefKeys.RELOCK_SCREEN_OFF)) {
            relockIndex = 1;
        } else if (relockOption.equals(PrefKeys.RELOCK_AFTER_60_SEC)) {
            relockIndex = 2;
        } else {
            relockIndex = 0;
        }
        return relockIndex;
    }

}
