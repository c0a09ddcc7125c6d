package com.chatlocklibmain;

/**
 * One row of the lock list: an app's package, its label and its saved lock status.
 */
public class LockedApp {

	/**
	 * All three stay null until set; getAppList fills each one.
	 */
	private String packageName;
	private String title;
	private String status;

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Writes the same field as setStatus.
	 */
	public void setLockStatus(String status) {
		setStatus(status);
	}
}
