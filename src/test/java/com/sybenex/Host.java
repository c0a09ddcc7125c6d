/*
 * Test fixture that fakes the device through Robolectric shadows: it registers home and launchable
 * activities with intent filters, adds camera descriptions, writes a stored PIN and security
 * question through LockPreferences, and resets static fields of the app that would otherwise leak
 * from one test to the next.
 */
package com.sybenex;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Camera;

import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part in the tests: a home app, launchable apps, cameras, and a stored setup. It also
 * clears the app's static state that one test would otherwise leave to the next.
 */
public class Host {

	public static void registerHome() {
		addActivity(new ComponentName("com.example.home", "com.example.home.Home"), Intent.CATEGORY_HOME);
	}

	public static void addLaunchableApp(String packageName) {
		// The activity is named after the package, e.g. com.example.chat.Main.
		addActivity(new ComponentName(packageName, packageName + ".Main"), Intent.CATEGORY_LAUNCHER);
	}

	private static void addActivity(ComponentName component, String category) {
		PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(packageManager).addActivityIfNotPresent(component);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(category);
		// Besides MAIN and the given category, CATEGORY_DEFAULT is added so the activity also
		// resolves for queries that match default activities only.
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(packageManager).addIntentFilterForActivity(component, filter);
	}

	// When asked, a front camera at index 0, and a back camera after it.
	public static void addCameras(boolean front) {
		// Declaring the camera feature lets code that checks for it see a camera.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_CAMERA, true);
		if (front) {
			ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT));
		}
		// Indexes stay contiguous: 0 and 1 with a front camera, 0 alone without one.
		ShadowCamera.addCameraInfo(front ? 1 : 0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK));
	}

	private static Camera.CameraInfo cameraInfo(int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		info.facing = facing;
		return info;
	}

	public static void storeSetup(String pin, String question, String answer) {
		// A null argument leaves that stored value as it was.
		if (pin != null) {
			LockPreferences.setValue(PrefKeys.PASSWORD, pin, RuntimeEnvironment.getApplication());
		}
		if (question != null) {
			LockPreferences.setValue(PrefKeys.QUESTION, question, RuntimeEnvironment.getApplication());
		}
		if (answer != null) {
			LockPreferences.setValue(PrefKeys.ANSWER, answer, RuntimeEnvironment.getApplication());
		}
	}

	public static void resetStatics() {
		MainActivity.adminPromptCount = 0;
		MainActivity.password = null;
		MainActivity.lockMode = "Zero";
		LockSettingsFragment.initCount = 0;
		PrefKeys.accessibilityEnabled = false;
		// Camera infos added by addCameras are removed too, so each test sees only its own
		// cameras.
		ShadowCamera.clearCameraInfo();
	}
}
