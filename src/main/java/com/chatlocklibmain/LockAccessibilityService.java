/*
 * Passes window changes on to the lock engine, and keeps PrefKeys.accessibilityEnabled true from
 * connection until unbind.
 */
package com.chatlocklibmain;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.view.accessibility.AccessibilityEvent;

/**
 * Tells the lock service which app's window came to the front.
 */
public class LockAccessibilityService extends AccessibilityService {

	@Override
	protected void onServiceConnected() {
		PrefKeys.accessibilityEnabled = true;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		PrefKeys.accessibilityEnabled = false;
		return super.onUnbind(intent);
	}

	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		// Only whole-window changes that carry a package are passed on, and only while an
		// SMLockService instance exists; with none running the event is dropped.
		if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
				&& event.getPackageName() != null && SMLockService.getInstance() != null) {
			SMLockService.getInstance().onAppInFront(event.getPackageName().toString());
		}
	}

	@Override
	public void onInterrupt() {
	}
}
