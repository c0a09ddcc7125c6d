/*
 * Runs the app from its launch activity and prints the text of the screen that ends up shown.
 * LoginScreen is only created at first, so the code can see whether it finished in onCreate. If it
 * did, the intent it started is used to build MainActivity. Otherwise LoginScreen itself is
 * brought up to visible.
 */
package com.sybenex;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app in Robolectric from LoginScreen, as the launcher starts it, and
 * prints what the screen shows. The host's only part is a home app, as every device has.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		ComponentName home = new ComponentName("com.example.home", "com.example.home.Home");
		// Registers a home activity with MAIN, HOME and DEFAULT categories so intents aimed at the
		// home screen resolve.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(home);
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_HOME);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(home, filter);

		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<LoginScreen> login = Robolectric.buildActivity(LoginScreen.class, launch).create();
		Activity shown = login.get();
		// A finishing LoginScreen has handed off, so its started intent is followed into a fully
		// set-up MainActivity.
		if (shown.isFinishing()) {
			Intent next = shadowOf(shown).getNextStartedActivity();
			shown = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		} else {
			login.start().resume().visible();
		}
		shadowOf(android.os.Looper.getMainLooper()).idle();
		System.out.println("Screen: " + shown.getClass().getSimpleName() + " - " + shown.getTitle());
		print(shown.getWindow().getDecorView(), "");
	}

	private static void print(View view, String indent) {
		// GONE views and their children are skipped, while INVISIBLE ones are still printed.
		if (view.getVisibility() == View.GONE) {
			return;
		}
		// ListView is checked before ViewGroup because it is one. Its rows come from
		// adapter.getView, each indented two more spaces, so rows print even if the list has laid
		// out no children.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			System.out.println(indent + "list:");
			for (int i = 0; i < list.getAdapter().getCount(); i++) {
				print(list.getAdapter().getView(i, null, list), indent + "  ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
	}
}
