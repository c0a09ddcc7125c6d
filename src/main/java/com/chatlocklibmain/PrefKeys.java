package com.chatlocklibmain;

/**
 * Keys and values of the lock's preferences. Names that stand for one value share it, because the
 * app writes under one name and reads under the other.
 */
public class PrefKeys {

	public static final String PASSWORD = "LockPassword";
	public static final String PASSWORD_KEY = PASSWORD;
	public static final String LOCK_VALUE = PASSWORD;
	public static final String QUESTION = "SecurityQuestion";
	public static final String SECURITY_QUESTION = QUESTION;
	public static final String ANSWER = "SecurityAnswer";
	public static final String SECURITY_ANSWER = ANSWER;
	public static final String RECOVERY_ANSWER_KEY = "RecoveryAnswer";
	public static final String NO_ADMIN_VALUE = "NoAdmin";
	public static final String INIT_KEY = "Init";

	public static final String LOCK_MODE_KEY = "LockMode";
	public static final String PROMPT_STATE = LOCK_MODE_KEY;

	// An app's status is stored under its package, the SMS row's under SMS_LOCK_STATUS; "Status"
	// holds whether the whole lock is on.
	public static final String STATUS_ON = "Enabled";
	/**
	 * The names cross: LOCK_OFF is "Enabled" and LOCK_ON is "Disabled". SMLockService locks an app
	 * only when its stored value matches ENABLED, so LOCK_OFF marks a locked app.
	 */
	public static final String ENABLED = STATUS_ON;
	public static final String LOCK_OFF = STATUS_ON;
	public static final String STATUS_OFF = "Disabled";
	public static final String LOCK_ON = STATUS_OFF;
	public static final String SMS_LOCK_STATUS = "SMSLOCK";
	/**
	 * The same "SMSLOCK" key as SMS_LOCK_STATUS.
	 */
	public static final String STATUS_KEY = SMS_LOCK_STATUS;

	public static final String LOCK_STATUS = "LockStatus";
	/**
	 * LOCK_STATUS must be LOCKED for any app to be locked; when unset it reads as UNLOCKED.
	 */
	public static final String LOCKED = "Locked";
	public static final String UNLOCKED = "Unlocked";

	public static final String ADMIN_STATE_KEY = "AdminState";
	public static final String ADMIN_ENABLED = "AdminEnabled";
	public static final String ADMIN_DISABLED = "AdminDisabled";

	public static final String RELOCK_POLICY = "RelockPolicy";
	/**
	 * EveryTime drops other grants on each app switch, UntilScreenOff keeps a grant until screen
	 * off, After60Sec keeps it 60 seconds.
	 */
	public static final String RELOCK_EVERY_TIME = "EveryTime";
	public static final String RELOCK_SCREEN_OFF = "UntilScreenOff";
	public static final String RELOCK_AFTER_60_SEC = "After60Sec";

	public static final String IMAGE_FOLDER = "IntruderPhotos";
	public static final String BACK_STACK_NAME = "BackStack";

	// True while the accessibility service is connected.
	public static boolean accessibilityEnabled = false;
}
