/*
 * Hosts the app's navigation drawer and first-run setup. onCreate loads the saved password,
 * recovery answer and lock mode into static fields that other screens read, asks once per process
 * for device-admin rights, and shows the setup dialog when a password and recovery answer exist in
 * "Zero" mode. It then builds thirteen drawer entries, and selectDrawerItem maps a tapped position
 * to a fragment, activity or action, falling back to LockSettingsFragment with the EULA check and
 * slider while no password is stored. Each restart relaunches the activity so onCreate reruns, and
 * outside "Zero" mode stopping finishes it.
 */
package com.sybenex;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.android.accessibility.EulaDialog;
import com.torvaza.ads.AdConfig;
import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.chatlocklibmain.SMDeviceAdminReceiver;
import com.chatlocklibmain.SMLockService;
import com.sybenex.adapter.DrawerListAdapter;
import com.sybenex.model.DrawerItem;
import com.sp.chatlock.gallerylock.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("NewApi")
public class MainActivity extends ActionBarActivity {

	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;

	CharSequence mainTitle;
	private CharSequence currentTitle;
	private String[] navItems;
	private TypedArray navIcons;
	private ArrayList<DrawerItem> navItemList;
	private DrawerListAdapter navAdapter;

	/**
	 * Static handles filled in onCreate for use by other classes; they outlive this instance and
	 * are overwritten on each onCreate.
	 */
	public static Context instance;
	public static DevicePolicyManager devicePolicyManager;
	public static ComponentName adminComponent;
	/**
	 * Static, so it counts per process: the relaunch from onRestart does not reset it, and the
	 * admin request is not repeated until the process ends.
	 */
	public static int adminPromptCount = 0;
	public static Context appContext;
	public static SharedPreferences preferences;

	public static String densityLevel, densityLevelName;
	public static float density;

	public static float lowDensity = 0.75F, mediumDensity = 1.0F,highDensity = 1.5F, xHighDensity = 2.0F;
	Dialog passwordDialog;
	private RelativeLayout fbRoot;
	private CheckBox fbCheckBox, passwordCheckBox;
	private Button cancelButton, okButton;
	/**
	 * Stored password, or null when none is saved; selectDrawerItem and both setup dialogs treat
	 * null as not set up.
	 */
	public static String password;
	public static String recoveryAnswer;
	CheckBox lockCheckBox;
	CheckBox mainCheckBox;	
	boolean isAdminActive = false; 
	/**
	 * Compared case-insensitively with "Zero" to decide whether the setup dialog can appear and
	 * whether onStop finishes the activity.
	 */
	public static  String lockMode ="Zero";
	private boolean hasFrontCamera = false;
	public static boolean isLockEnabled = false;
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		instance = this;
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// Both default to null, so a first launch with nothing saved skips the admin branch and
		// the setup dialog.
		password = LockPreferences.getValue(PrefKeys.PASSWORD_KEY,getApplicationContext(), null);
		recoveryAnswer = LockPreferences.getValue(PrefKeys.RECOVERY_ANSWER_KEY,getApplicationContext(), null);
		checkRunningServices();

		lockMode = LockPreferences.getValue(PrefKeys.LOCK_MODE_KEY,getApplicationContext(), "Zero");
		// Password saved but no recovery answer yet; adminPromptCount limits this to the first
		// onCreate of the process.
		if (password != null && recoveryAnswer == null && adminPromptCount == 0) {
			
			devicePolicyManager = (DevicePolicyManager) this.getSystemService(Context.DEVICE_POLICY_SERVICE);

			adminComponent = new ComponentName(this,SMDeviceAdminReceiver.class);
			Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
			intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN,adminComponent);
			intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,getString(R.string.app_message));
			// startActivityForResult returns at once, so the admin list read next shows the state
			// before the user answers the prompt.
			startActivityForResult(intent, 1001);

			List<ComponentName> adminActiveDevices = devicePolicyManager.getActiveAdmins();

			// A null or empty list stores PrefKeys.NO_ADMIN_VALUE under the recovery key, so later
			// onCreate calls read a non-null recoveryAnswer and skip this branch; the static field
			// is not updated in this run.
			if (adminActiveDevices != null && !adminActiveDevices.isEmpty()) 
			{

				for (int k = 0; k < adminActiveDevices.size(); k++) 
				{

					Log.i("",
							"flattenToShortString: "
									+ adminActiveDevices.get(k)
											.flattenToShortString());
					Log.i("", "flattenToString: "
							+ adminActiveDevices.get(k).flattenToString());
					Log.i("",
							"getClassName: "
									+ adminActiveDevices.get(k).getClassName());
					Log.i("",
							"getPackageName: "
									+ adminActiveDevices.get(k)
											.getPackageName());
					Log.i("",
							"getShortClassName: "
									+ adminActiveDevices.get(k)
											.getShortClassName());
					Log.i("",
							"toShortString: "
									+ adminActiveDevices.get(k).toShortString());
					
					// Matches by package name only, so any admin receiver in this app's package
					// sets the flag.
					if (adminActiveDevices.get(k).getPackageName().equalsIgnoreCase(getApplicationContext().getPackageName())) {
						isAdminActive = true;
					}

				}

			}else
			{
				LockPreferences.setValue(PrefKeys.RECOVERY_ANSWER_KEY,PrefKeys.NO_ADMIN_VALUE,getApplicationContext());
			}
			
			adminPromptCount++;
			
		}
		// For example, after the admin branch stores NO_ADMIN_VALUE, this run still holds
		// recoveryAnswer as null, so in "Zero" mode the dialog first appears on the next onCreate,
		// such as the relaunch from onRestart.
		if (password != null && lockMode.equalsIgnoreCase("Zero") && recoveryAnswer != null) 
		{
			showPasswordDialog();
			Toast.makeText(getApplicationContext(), "value" +lockMode, Toast.LENGTH_LONG).show();
		}

		// Enabling the home button lets drawerToggle receive home-icon taps in
		// onOptionsItemSelected.
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#e74c3c")));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);

		mainTitle = currentTitle = getTitle();

		mainCheckBox = (CheckBox) findViewById(R.id.checkBox);
		
		navItems = getResources().getStringArray(R.array.nav_drawer_items);
		navIcons = getResources().obtainTypedArray(R.array.nav_drawer_icons);

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList = (ListView) findViewById(R.id.list_slidermenu);

		navItemList = new ArrayList<DrawerItem>();

		// Indexes 0 to 12 are read, so both resource arrays need at least thirteen entries; items
		// 1 and 3 also carry true and a CheckBox.
		navItemList.add(new DrawerItem(navItems[0], navIcons.getResourceId(0, -1)));
		navItemList.add(new DrawerItem(navItems[1], navIcons.getResourceId(1, -1), true, mainCheckBox));
		navItemList.add(new DrawerItem(navItems[2], navIcons.getResourceId(2, -1)));
		navItemList.add(new DrawerItem(navItems[3], navIcons.getResourceId(3, -1), true, lockCheckBox));
		navItemList.add(new DrawerItem(navItems[4], navIcons.getResourceId(4, -1)));
		navItemList.add(new DrawerItem(navItems[5], navIcons.getResourceId(5, -1)));
		navItemList.add(new DrawerItem(navItems[6], navIcons.getResourceId(6, -1)));
		navItemList.add(new DrawerItem(navItems[7], navIcons.getResourceId(7, -1)));
		navItemList.add(new DrawerItem(navItems[8], navIcons.getResourceId(8, -1)));
		navItemList.add(new DrawerItem(navItems[9], navIcons.getResourceId(9, -1)));
		navItemList.add(new DrawerItem(navItems[10], navIcons.getResourceId(10, -1)));
		navItemList.add(new DrawerItem(navItems[11], navIcons.getResourceId(11, -1)));
		navItemList.add(new DrawerItem(navItems[12], navIcons.getResourceId(12, -1)));

		navIcons.recycle();

		drawerList.setOnItemClickListener(new MainDrawerItemClickListener(this));

		navAdapter = new DrawerListAdapter(this, navItemList);
		drawerList.setAdapter(navAdapter);

		// Registered as the drawer listener so it follows open and close events; app_name serves
		// as both accessibility descriptions.
		drawerToggle = new MainDrawerToggle(this, this, drawerLayout,R.drawable.ic_drawer, R.string.app_name, R.string.app_name);
		drawerLayout.setDrawerListener(drawerToggle);
		// Only on first creation; after recreation the fragment manager restores the shown
		// fragment instead.
		if (savedInstanceState == null) {
			selectDrawerItem(0);
		}
		// Reassigned here with the application context, so both are set even when the admin branch
		// above was skipped.
		devicePolicyManager = (DevicePolicyManager) getApplicationContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
		adminComponent = new ComponentName(	getApplicationContext(),SMDeviceAdminReceiver.class);
		
		appContext = getApplicationContext();
		// startService returns null when the service cannot be found; both outcomes are only
		// logged.
		ComponentName service = startService(new Intent(this, SMLockService.class));
		if (null == service) 
		{
			Log.d("", "GLock  service failed");
		} else {
			Log.d("", "GLock  service started");
		}
		densityLevel  = getDensityLevel();
		}
	
	
	/**
	 * Maps a drawer position to a screen or action. Without a password every handled position
	 * except 8 and 12 shows LockSettingsFragment and calls showAccessibilityFragment; positions 1
	 * and 3 have no case, so fragment stays null and only the error is logged. For example,
	 * position 4 with no password shows LockSettingsFragment, checks drawer row 4 and sets the
	 * title to navItems[4].
	 */
	void selectDrawerItem(int position) 
	{
		Fragment fragment = null;

		switch (position) 
		{
		case 0:
			if (password != null) {
				fragment = new LockSettingsFragment();
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}
			break;

		case 2:

			if (password != null) {
			    // Refreshes LockPreferences and relaunches MainActivity in place of this one;
			    // fragment stays null, so the error log below runs.
			    new LockPreferences(this).refresh(this);
				 startActivity(new Intent(this, MainActivity.class));
				  finish();
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}

			break;
			
		case 4:

			if (password != null) {

				fragment = new PasswordChangeFragment();
				// replaceFragment commits this fragment with a back-stack entry; since fragment is
				// non-null, the tail below also commits it and updates the drawer and title.
				replaceFragment(R.id.frame_container, fragment);
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}
			break;

		case 5:
			if (password != null) {
				fragment = new CyreLiaFragment();
				replaceFragment(R.id.frame_container, fragment);
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}
			break;

		case 6:
			if (password != null) {

				System.out.println("Robin"+ LoginScreen.frontCameraFlag);					
				// The settings activity opens only when a front camera exists; either way fragment
				// stays null.
				int cameraId = findFrontCameraId();
				if(cameraId >= 0){
				Intent intent = new Intent(getApplicationContext(), InterducerPrefereances.class);
				startActivity(intent);
				} else {
					showUnsupportedDialog();
				}
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}
			break;

		case 7:
			if (password != null) {

				fragment = new ChangeSecurityFragment();
				replaceFragment(R.id.frame_container, fragment);
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}
			break;

		case 8:

			fragment = new HelpFragment();
			replaceFragment(R.id.frame_container, fragment);

			break;

		case 9:
			if (password != null) {

				fragment = new DisclaimerFragment();
				replaceFragment(R.id.frame_container, fragment);

			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}
			break;

		case 10:
			if (password != null) {
				openRedirectUrl();
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}

			break;

		case 11:

			if (password != null) {
				fragment = new AboutFragment();
				replaceFragment(R.id.frame_container, fragment);
			} else {
				fragment = new LockSettingsFragment();
				showAccessibilityFragment();
			}

			break;

		case 12:
			// System.exit ends the process, so static state such as adminPromptCount starts over
			// at the next launch.
			finish();
			System.exit(0);
			break;
		}

		// Shared tail for non-null fragments: replaces frame_container without a back-stack entry,
		// marks the row, sets the title from navItems and closes the drawer.
		if (fragment != null) {
			getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();

			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			setTitle(navItems[position]);
			drawerLayout.closeDrawer(drawerList);

		} else {
			Log.e("MainActivity", "Error in creating fragment");
		}
	}

	/**
	 * Entries are named PrefKeys.BACK_STACK_NAME, so Back returns to the fragment that was in
	 * containerId before.
	 */
	public void replaceFragment(int containerId, Fragment fragment) {
		getSupportFragmentManager()
				.beginTransaction()
				.replace(containerId, fragment)
				.addToBackStack(PrefKeys.BACK_STACK_NAME)
				.commit();
	}
	
	/**
	 * Returns the first fragment if it is a visible LockSettingsFragment, otherwise null.
	 */
	public Fragment findVisibleFragment() {
		List<Fragment> fragments = getSupportFragmentManager().getFragments();

		Iterator<Fragment> iterator = fragments.iterator();
		if (iterator.hasNext()) {
			Fragment fragment = iterator.next();
			if (fragment != null && fragment.isVisible()
					&& fragment instanceof LockSettingsFragment) {
				return fragment;
			}
		}
		return null;
	}
	
	/**
	 * Opens the ads redirect page for the Play Store.
	 */
	public void openRedirectUrl() {

		final String urlStr;
		urlStr = "http://ads.example/AdsRedirect/playstoreredirection.jsp?smid="
				+ AdConfig.adSpaceId;
		Uri uri = Uri.parse(urlStr);
		startActivity(new Intent(Intent.ACTION_VIEW, uri));

	}


	/**
	 * Not cancelable, so only the Try Again button, handled by MainCancelDialogListener, closes
	 * it.
	 */
	public void showUnsupportedDialog() {
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		String title = getString(R.string.Alert);
		SpannableString message = new SpannableString(title);
		message.setSpan(new ForegroundColorSpan(Color.RED), 0,
				title.length(), 0);
		alert.setTitle(title);
		alert.setIcon(R.drawable.ic_launcher);
		alert.setMessage(
				getString(R.string.This_options_does_not_support_your_device))
				.setCancelable(false);
		alert.setNegativeButton(
				R.string.TRY_AGAIN, new MainCancelDialogListener(this));
		AlertDialog alertD = alert.create();
		alertD.show();
		return;
	}
	/**
	 * Runs the EULA check, then places SliderImageFragment in slider_image with an unnamed
	 * back-stack entry.
	 */
	public void showAccessibilityFragment()
	 {
		 EulaDialog eulaDialog = new EulaDialog(this);
		   eulaDialog.showEulaIfNeeded(getApplicationContext());
			
		   android.support.v4.app.FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();   
		    
		   Fragment newFragment = new SliderImageFragment();
	          
	       fragTransaction.replace(R.id.slider_image, newFragment);
	                  
	        fragTransaction.addToBackStack(null);
        
	        fragTransaction.commit();
			
	}
	
	/**
	 * Compares density exactly: 0.75 gives LOW_LEVEL, 1.0 MEDIUM_LEVEL, 1.5 HIGH_LEVEL, and any
	 * other value, such as 2.0 or 1.33, gives X-LARGE; density and the name are also kept in the
	 * static fields.
	 */
	public String getDensityLevel()
	{
		density =  getApplicationContext().getResources().getDisplayMetrics().density;
		System.out.print("level" + density);
		
		if(density == lowDensity )
		{
			densityLevelName ="LOW_LEVEL";
		}else if(density == mediumDensity)
		{
			densityLevelName ="MEDIUM_LEVEL";
		}else if(density == highDensity)
		{
			densityLevelName ="HIGH_LEVEL";
		}else
		{
			densityLevelName ="X-LARGE";
		}
		
		return densityLevelName;
	}
	/**
	 *  Check For Front Camera; returns its id or -1 if there is none.
	 */
	
	public int findFrontCameraId() {

		// Returns the first front-facing camera id in order: with a back camera at 0 and a front
		// one at 1 it returns 1; with no cameras the loop is skipped and -1 comes back.
		int numberOfCameras = Camera.getNumberOfCameras(); 

		for (int i = 0; i < numberOfCameras; i++) {
			
			Camera.CameraInfo info = new Camera.CameraInfo();
			Camera.getCameraInfo(i, info);

			if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
				hasFrontCamera = true;
				return i;
			} 
		}
		return -1;
		}
	
	@Override
	public void onBackPressed() {

		if (!getSupportFragmentManager().equals(PrefKeys.BACK_STACK_NAME))
			super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) 
	{
	    super.onConfigurationChanged(newConfig);
	    drawerToggle.onConfigurationChanged(newConfig);
	}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		// The toggle handles home-icon taps to open or close the drawer; action_settings is
		// consumed with no action.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}

		switch (item.getItemId()) {
		case R.id.action_settings:

			return true;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean drawerOpen = drawerLayout.isDrawerOpen(drawerList);
		menu.findItem(R.id.action_settings).setVisible(!drawerOpen);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public void setTitle(CharSequence title) {
		currentTitle = title;
		getSupportActionBar().setTitle(currentTitle);
	}
	
	@Override
	protected void onRestart() 
	{
		// Every restart launches a new MainActivity in place of this one, so onCreate runs again.
		Intent startIntent = new Intent(getApplicationContext(),MainActivity.class);
		startActivity(startIntent); 
		finish();
		super.onRestart();
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();
	
	}
	
	@Override
	protected void onStart() 
	{
		super.onStart();
		
	}
	
	@Override
	protected void onStop() 
	{
		// In "Zero" mode the activity survives being stopped; in any other mode it finishes, so
		// returning starts a fresh instance through onCreate.
		if(lockMode.equalsIgnoreCase("Zero"))
		{
			
		}else
		{
			finish();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		// The setup dialog belongs to this window, so it is closed with it.
		if (passwordDialog != null)
		{
			passwordDialog.dismiss();
		}
		super.onDestroy();
	}
	
	/**
	 * Both checkboxes show state kept elsewhere, a stored password and
	 * PrefKeys.accessibilityEnabled; with back and outside touches disabled, the buttons wired
	 * below and the row are the dialog's controls. passwordDialog keeps it for onDestroy.
	 */
	public void showPasswordDialog()
	{
		passwordDialog = new Dialog(MainActivity.this,R.style.PauseDialog);
		passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		passwordDialog.setContentView(R.layout.layout_fillview);
		passwordDialog.setCanceledOnTouchOutside(false);
		passwordDialog.setCancelable(false);

		fbRoot = (RelativeLayout) passwordDialog.findViewById(R.id.fillview_fb_root);
		fbCheckBox = (CheckBox) passwordDialog.findViewById(R.id.fillview_fb_checkox);
		passwordCheckBox = (CheckBox) passwordDialog.findViewById(R.id.fillview_password_checkox);
		cancelButton = (Button) passwordDialog.findViewById(R.id.Accessability_Cancle);
		okButton = (Button) passwordDialog.findViewById(R.id.Accessability_ok);

		if (password != null) {
			passwordCheckBox.setChecked(true);
		} else {
			passwordCheckBox.setChecked(false);
		}

		if (!PrefKeys.accessibilityEnabled) {
			fbCheckBox.setChecked(false);
		} else {
			fbCheckBox.setChecked(true);
		}
		// The test holds for either state, so the row always opens the accessibility demo.
		if (!fbCheckBox.isChecked() || fbCheckBox.isChecked())
		{

			fbRoot.setOnClickListener(new OpenAccessibilityDemoListener(MainActivity.this));
		}
		// Both checked: OK runs ShowLockOneClickListener and Cancel is unclickable. Otherwise OK
		// gets no listener and is unclickable, while Cancel runs CancelAndLockClickListener.
		if (fbCheckBox.isChecked() && passwordCheckBox.isChecked()) {
			okButton.setOnClickListener(new ShowLockOneClickListener(this));
		} else {
			okButton.setClickable(false);

		}

		if (fbCheckBox.isChecked() && passwordCheckBox.isChecked()) {
			cancelButton.setClickable(false);
		} else {
			cancelButton.setClickable(true);
			cancelButton.setOnClickListener(new CancelAndLockClickListener(MainActivity.this));
		}
		passwordDialog.show();
	}
	
	/**
	 * Walks every running service and prints the class name when it matches one fixed name,
	 * ignoring case; it changes no state.
	 */
	public void checkRunningServices()
	{
		ActivityManager manager = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			String className = service.service.getClassName();
			if(className.equalsIgnoreCase("com.xiaomi.xmsf.account.AlertSyncService"))
			{
				System.out.println("Services_check"+ className);
			}

			
		}
	}
}
