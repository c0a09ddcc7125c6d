/*
 * PIN lock screen: a four-box keypad collects digits, and once all four boxes are filled verifyPin
 * compares them with the stored password. On a match it either opens MainActivity or reports
 * success to the lock service; otherwise it shows a mismatch dialog. When the intruder option is
 * on, a wrong PIN makes the front camera take a picture through a preview view and the callback
 * made by createPictureCallback. onCreate starts the lock service and sets up the camera preview.
 * It then forwards to MainActivity when no password exists, or else wires the buttons, service
 * binder, repeating timer, card-flip fragment and interstitial ad check. Static fields hold the
 * live instance, the home launcher package and the last ad time.
 */
package com.sybenex;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.PictureCallback;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rating.apprater.AppRater;
import com.torvaza.ads.AdManager;
import com.torvaza.ads.InterstitialAd;
import com.chatlocklibmain.LockPreferences;
import com.chatlocklibmain.PrefKeys;
import com.chatlocklibmain.SMLockService;
import com.chatlocklibmain.ServiceBinder;
import com.sp.chatlock.gallerylock.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

public class LoginScreen extends android.support.v7.app.ActionBarActivity implements View.OnClickListener
{
	/**
	 * Static references to the current activity, both assigned in onCreate.
	 */
	public static LoginScreen instance;
	public static LoginScreen activeInstance;

	EditText pinBox1;
	EditText pinBox2;
	EditText pinBox3;
	EditText pinBox4;

	/**
	 * focusedBox is set by getNextEmptyBox to the box that takes the next digit; currentBox holds
	 * that same box while onClick appends to it.
	 */
	EditText focusedBox;
	EditText currentBox;

	Button okButton;
	Button buttonOne;
	Button buttonTwo;
	Button buttonThree;
	Button buttonFour;
	Button buttonFive;
	Button buttonSix;
	Button buttonSeven;
	Button buttonEight;
	Button buttonNine;
	Button buttonZero;
	Button recoverPinButton;

	String storedPassword;
	String storedQuestion;
	String storedAnswer;
	String enteredDigit1;
	String enteredDigit2;
	String enteredDigit3;
	String enteredDigit4;
	String enteredPin;

	SharedPreferences prefs;
	AdManager adHelper;

	Timer timer;
	int delayMs;

	Character marker = 'q';
	/**
	 * Taken from the ServiceOPCode extra in onCreate, with null turned into an empty string;
	 * verifyPin treats "Authenticate" as a request to answer the lock service instead of opening
	 * MainActivity.
	 */
	String opCode = "";
	public static String savedPassword;
	Context appContext = this;
	public static String manufacturer;
	public static String homePackage;

	boolean hasFocus = false;

	int counter = 5000;

	public int requestCode = 1001;
	public static String appName;
	public static String appPackage;
	public static boolean resumed = true;
	/**
	 * Millisecond timestamp read from the ChatFullAdd preferences by loadLastTime; zero means none
	 * has been stored yet.
	 */
	public static long lastAdTime = 0;
	private Handler handler = new Handler();
	/**
	 * True when the flipped card fragment is on the back stack, so showFragment knows whether to
	 * pop it or push it.
	 */
	boolean backStackPushed = false;
	public static boolean frontCameraFlag = false;
	public Bitmap previewBitmap;
	Camera camera;

	LinearLayout previewContainer;
	CameraPreview cameraPreview;
	/**
	 * Read once in onCreate from the default preferences; it gates the front-camera capture on a
	 * wrong PIN.
	 */
	public boolean interducerEnabled;
	public String pendingMessage = "";
	public boolean frontCameraAvailable = false;
	private Context context;
	@SuppressLint("InlinedApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		// The lock service is started before super.onCreate and before the password check, so it
		// is started even when this screen immediately forwards to MainActivity.
		Intent serviceIntent = new Intent(appContext.getApplicationContext(), SMLockService.class);
		startService(serviceIntent);

		super.onCreate(savedInstanceState);

		getSupportActionBar().hide();
		instance = this;
		// context must be set before setupCameraPreview, which passes it to the CameraPreview
		// constructor; the camera itself is still null here and is opened later in verifyPin.
		context = this;
		setContentView(R.layout.loginscreenmain);
		
		setupCameraPreview();
		frontCameraFlag = checkFrontCamera();
		
		activeInstance = this;
		appName = getString(R.string.app_name);
		appPackage = getApplicationContext().getPackageName();
		AppRater.showRatingIfDue(getApplicationContext());
		interducerEnabled = (PreferenceManager.getDefaultSharedPreferences(this)).getBoolean("Interducer_Enable_desiable_checkbox", false);

		pinBox1 = (EditText)findViewById(R.id.editText1);
		pinBox2 = (EditText)findViewById(R.id.editText2);
		pinBox3 = (EditText)findViewById(R.id.editText3);
		pinBox4 = (EditText)findViewById(R.id.editText4);

		hasFocus = pinBox1.requestFocus();
		// The soft keyboard is hidden whatever requestFocus returned, because digits arrive
		// through the on-screen buttons in onClick.
		if (hasFocus || ! hasFocus)
		{
			InputMethodManager inputMethodManager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(pinBox1.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);

		// Resolves the default home activity for ACTION_MAIN with CATEGORY_HOME; onBackPressed
		// uses the same kind of intent to leave the lock screen.
		ResolveInfo info = getPackageManager().resolveActivity(homeIntent, PackageManager.MATCH_DEFAULT_ONLY);
		homePackage = info.activityInfo.packageName;
		System.out.println("System_test_currentHomePackage" + homePackage);
		LockPreferences.getValue(PrefKeys.INIT_KEY, this.getApplicationContext(), null);
		manufacturer = Build.MANUFACTURER;
		System.out.println("jordanTestManafecture_Company" + manufacturer);
		adHelper = new AdManager(this);
		savedPassword = loadStoredPin();
		// With no password saved there is nothing to check, so the user is sent to MainActivity in
		// a new task and this activity finishes. Nothing in the else branch runs, so the timer,
		// binder and buttons stay unset.
		if ( !hasStoredPassword())
		{
			Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(mainIntent);
			finish();
		}
		else
		{
			bindButtons();
			if (pinBox1.length() == 1 && pinBox2.length() == 1 && pinBox3.length() == 1 && pinBox4.length() == 1)
			{
				verifyPin();
			}
			// The binder connects to the lock service; verifyPin sends it a message when the
			// screen was opened with the Authenticate op code.
			serviceBinder = new ServiceBinder(this, SMLockService.class, new LoginHandler(this));
			Bundle extras = getIntent().getExtras();
			if (extras != null)
			{
				opCode = extras.getString("ServiceOPCode");
				if (opCode == null)
				{
					opCode = "";
				}
			}
			pinBox1.setOnTouchListener(new PinBox1TouchListener(this));
			pinBox2.setOnTouchListener(new PinBox2TouchListener(this));
			pinBox3.setOnTouchListener(new PinBox3TouchListener(this));
			pinBox4.setOnTouchListener(new PinBox4TouchListener(this));

			appContext = this;

			// A fresh start adds the front card. After a recreation the fragment manager restores
			// the fragments itself, so only backStackPushed is rebuilt from the back stack count;
			// for example, one entry means the flipped card is showing.
			if (savedInstanceState == null)
			{
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
				{
					getFragmentManager().beginTransaction().add(R.id.add, new CardFrontFragment()).commit();
				}
				else
				{
					getSupportFragmentManager().beginTransaction().add(R.id.add, new CardBackFragment()).commit();
				}
			}
			else
			{
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
				{
					backStackPushed = getFragmentManager().getBackStackEntryCount() > 0;
				}
				else
				{
					backStackPushed = getSupportFragmentManager().getBackStackEntryCount() > 0;
				}
			}		

			getFragmentManager().addOnBackStackChangedListener(new LoginBackStackListener(this));
			timer = new Timer();
			// LoginTimerTask runs at once and then every 6000 ms. A cancelled Timer cannot be
			// scheduled again, so each onCreate makes a new one; checkComplete, goToMainActivity,
			// onBackPressed and onStop cancel it.
			timer.scheduleAtFixedRate(new LoginTimerTask(this), 0, 6000);
			setupRecoverButton();

			loadLastTime(getApplicationContext());
			// On first run the current time is stored as the reference. Afterwards an interstitial
			// is requested once more than 12 * 60 * 60 * 1000 = 43,200,000 ms, or 12 hours, have
			// passed since the stored time.
			if (lastAdTime == 0)
			{
				saveLastTime(getApplicationContext(), System.currentTimeMillis());
			}
			else
			{
				if (System.currentTimeMillis() - lastAdTime > 12 * 60 * 60 * 1000)
				{
					InterstitialAd.getInstance(instance).requestAds();
				}
			}

		}
	}

	/**
	 * Toggles the card. If the flipped card is on the back stack, it is popped and the method
	 * returns before the menu refresh. Otherwise the flip fragment replaces the front card with
	 * the four flip animations and is added to the back stack. At Honeycomb and below, a
	 * CardBackFragment is added on every call instead.
	 */
	final void showFragment()
	{
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
		{
			if (backStackPushed)
			{
				getFragmentManager().popBackStack();
				return;
			}
			else
			{
				backStackPushed = true;

				getFragmentManager().beginTransaction().setCustomAnimations(R.animator.card_flip_right_in, R.animator.card_flip_right_out, R.animator.card_flip_left_in, R.animator.card_flip_left_out)

				.replace(R.id.add, new FlipCardBackFragment())

				.addToBackStack(null).commit();
			}
		}
		else
		{
			getSupportFragmentManager().beginTransaction().add(R.id.add, new CardBackFragment()).commit();
		}

		handler.post( new MenuRefreshRunnable(this));

	}
	
	private Camera.PictureCallback createPictureCallback()
	{
		return new PictureSaveCallback(this);

	}
	/**
	 * Returns the path for a new capture inside PrefKeys.IMAGE_FOLDER under /sdcard/, creating the
	 * folder on demand and returning null if it cannot be created; the file itself is not created
	 * here. The name is IMG_ plus the local date and time, to the second.
	 */
	static File getOutputMediaFile()
	{
		File mediaStorageDir = new File("/sdcard/", PrefKeys.IMAGE_FOLDER);
		File mediaFile = null;
		if ( !mediaStorageDir.exists())
		{
			if ( !mediaStorageDir.mkdirs())
			{
				return null;
			}
		}
		String timeStamp = new SimpleDateFormat("yyyy-MM-dd , HH-mm-ss",Locale.getDefault()).format(new Date());
		mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
		return mediaFile;
	}

	/**
	 * Returns a new filtered bitmap rotated by angle degrees. createBitmap sizes the result to the
	 * rotated bounds, so a 640x480 source rotated by 90 becomes 480x640.
	 */
	public static Bitmap rotateBitmap(Bitmap source, int angle)
	{
		int w = source.getWidth();
		int h = source.getHeight();

		Matrix mtx = new Matrix();
		mtx.preRotate(angle);
		return Bitmap.createBitmap(source, 0, 0, w, h, mtx, true);
	}
	private ServiceBinder serviceBinder;

	
	private boolean hasCamera(Context context)
	{		
		return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);		    
	}

	/**
	 * Copies the stored time into the static lastAdTime, which becomes 0 when nothing was saved.
	 */
	public static void loadLastTime(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", MODE_PRIVATE);
		long lastTime = prefs.getLong("lastTime", 0);
		lastAdTime = lastTime;
	}

	/**
	 * commit writes synchronously, and the reload afterwards keeps lastAdTime equal to what was
	 * just stored.
	 */
	public static void saveLastTime(Context context, long lastime)
	{
		SharedPreferences prefs = context.getSharedPreferences("ChatFullAdd", MODE_PRIVATE);
		SharedPreferences.Editor prefsEditor = prefs.edit();
		prefsEditor.putLong("lastTime", lastime);
		prefsEditor.commit();
		loadLastTime(context);
	}
	/**
	 * Shows the given password in a non-cancelable dialog titled with the success string; its only
	 * button is TRY_AGAIN, handled by RecoveredPasswordCancelListener.
	 */
	public void showPasswordDialog(String password)
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		String stitle = getString(R.string.CONGRATULATION_SUCCESS);
		Spannable wordtoSpan2 = new SpannableString(stitle);
		wordtoSpan2.setSpan(new ForegroundColorSpan(Color.RED), 0, stitle.length(), 0);
		alertDialogBuilder.setTitle(stitle);
		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder.setMessage("Your Password Is:" + password).setCancelable(false);
		alertDialogBuilder.setNegativeButton(R.string.TRY_AGAIN, new RecoveredPasswordCancelListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	/**
	 * Must run before any digit is entered, since onClick only receives clicks from the buttons
	 * registered here with this activity as listener.
	 */
	public void bindButtons()
	{
		buttonOne = (Button)findViewById(R.id.BUTTON_ONE);
		buttonTwo = (Button)findViewById(R.id.BUTTON_TWO);
		buttonThree = (Button)findViewById(R.id.BUTTON_THREE);
		buttonFour = (Button)findViewById(R.id.BUTTON_FOUR);
		buttonFive = (Button)findViewById(R.id.BUTTON_FIVE);
		buttonSix = (Button)findViewById(R.id.BUTTON_SIX);
		buttonSeven = (Button)findViewById(R.id.BUTTON_SEVEN);
		buttonEight = (Button)findViewById(R.id.BUTTON_EIGHT);
		buttonNine = (Button)findViewById(R.id.BUTTON_NINE);
		buttonZero = (Button)findViewById(R.id.BUTTON_ZERO);
		okButton = (Button)findViewById(R.id.BUTTON_OK);

		buttonOne.setOnClickListener(this);
		buttonTwo.setOnClickListener(this);
		buttonThree.setOnClickListener(this);
		buttonFour.setOnClickListener(this);
		buttonFive.setOnClickListener(this);
		buttonSix.setOnClickListener(this);
		buttonSeven.setOnClickListener(this);
		buttonEight.setOnClickListener(this);
		buttonNine.setOnClickListener(this);
		buttonZero.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	/**
	 * Checks the boxes in order, returns the first empty one and moves focus one box ahead of it.
	 * Example: boxes 1 and 2 hold digits and box 3 is empty, so focus moves to box 4 and box 3 is
	 * returned for the next digit. If all four already hold digits, the previous value of
	 * focusedBox is returned.
	 */
	public EditText getNextEmptyBox()
	{
		if (pinBox1.length() < 1)
		{
			focusedBox = pinBox1;
			pinBox1.clearFocus();
			pinBox2.requestFocus();
		}
		else if (pinBox1.length() == 1 && pinBox2.length() < 1)
		{
			pinBox2.clearFocus();
			pinBox3.requestFocus();
			focusedBox = pinBox2;
		}
		else if (pinBox1.length() == 1 && pinBox2.length() == 1 && pinBox3.length() < 1)
		{
			pinBox3.clearFocus();
			pinBox4.requestFocus();
			focusedBox = pinBox3;
		}
		else if (pinBox1.length() == 1 && pinBox2.length() == 1 && pinBox3.length() == 1 && pinBox4.length() < 1)
		{
			pinBox4.clearFocus();
			focusedBox = pinBox4;
		}
		return focusedBox;
	}

	/**
	 * Called by checkComplete once four digits are in. With the intruder option on and a front
	 * camera present, the camera is opened if none is open and the preview is restarted on it, so
	 * a picture can be taken if the PIN is wrong.
	 */
	public void verifyPin()
	{
		if(camera==null&&hasCamera(this)&&findFrontCameraIndex()>=0&&interducerEnabled)
		{
			camera = Camera.open(findFrontCameraIndex());
			pictureCallback = createPictureCallback();
			cameraPreview.restartPreview(camera);
		}
		// Compares trimmed strings ignoring case. loadStoredPin gives an empty string unless the
		// password, question and answer are all saved, so four entered digits never match in that
		// case.
		if (getEnteredPin().trim().equalsIgnoreCase(loadStoredPin().trim()))
		{
			if(interducerEnabled)
			{
				releaseCamera();
			}
			// When launched to authenticate, the service gets a message with what = 1, and this
			// screen finishes in the finally block whether or not sending threw; a RemoteException
			// also opens MainActivity.
			if (opCode != null && opCode.equalsIgnoreCase("Authenticate"))
			{
				try
				{
					serviceBinder.sendMessage(Message.obtain(null, 1, null));
				}
				catch (RemoteException e)
				{
					e.printStackTrace();
					goToMainActivity();
				}
				finally
				{
					finish();
				}
			}
			else
			{
				goToMainActivity();
			}

		}
		else
		{
			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e1)
			{
				e1.printStackTrace();
			}
			// wrong PIN: photograph the person with the front camera if enabled
			if(camera!=null&&interducerEnabled)
			{
				// takePicture needs a running preview, so the preview is restarted on the open
				// camera first; the image goes to pictureCallback from createPictureCallback.
				cameraPreview.restartPreview(camera);
				this.camera.takePicture(null, null, pictureCallback);
			}
			else
			{
				// With the option off or no camera open, any camera is released.
				releaseCamera();
			}
			showMismatchDialog();
			pinBox1.requestFocus();
		}
	}

	/**
	 * Acts only when all four boxes hold text: the timer is cancelled first, then the PIN is
	 * checked.
	 */
	public void checkComplete()
	{
		if (pinBox1.length() > 0 && pinBox2.length() > 0 && pinBox3.length() > 0 && pinBox4.length() > 0)
		{
			timer.cancel();
			verifyPin();
		}
	}

	/**
	 * Also refreshes the three stored fields as a side effect. It returns the password only when
	 * the password, question and answer are all saved, otherwise an empty string.
	 */
	public String loadStoredPin()
	{
		storedPassword = LockPreferences.getValue(PrefKeys.PASSWORD,getApplicationContext(), null);
		storedQuestion = LockPreferences.getValue(PrefKeys.QUESTION, getApplicationContext(),null);
		storedAnswer = LockPreferences.getValue(PrefKeys.ANSWER, getApplicationContext(), null);

		if (storedPassword != null && storedQuestion != null && storedAnswer != null)
			return storedPassword;
		else
			return "";
	}

	public void showMismatchDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		String stitle = getString(R.string.Alert);
		Spannable wordtoSpan2 = new SpannableString(stitle);
		wordtoSpan2.setSpan(new ForegroundColorSpan(Color.RED), 0, stitle.length(), 0);
		alertDialogBuilder.setTitle(stitle);
		alertDialogBuilder.setMessage(getString(R.string.Your_Answer_Not_Match)).setCancelable(false);
		alertDialogBuilder.setNegativeButton(getString(R.string.TRY_AGAIN), new ResetFieldsClickListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Sends the user to the home screen instead of back into the locked app, stops the timer and
	 * finishes.
	 */
	public void onBackPressed()
	{
		Intent homeIntent = new Intent(Intent.ACTION_MAIN);
		homeIntent.addCategory(Intent.CATEGORY_HOME);
		homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(homeIntent);
		moveTaskToBack(true);
		timer.cancel();
		finish();
	}

	/**
	 * Each digit button appends its own label to the box chosen by getNextEmptyBox, then
	 * checkComplete decides whether to verify; BUTTON_OK removes the last digit instead. Example:
	 * pressing 4, 7, 1, 9 fills boxes 1 to 4 in order, and the fourth press calls verifyPin with
	 * "4719".
	 */
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.BUTTON_ZERO:
				currentBox = getNextEmptyBox();

				currentBox.setText(currentBox.getText().toString() + buttonZero.getText().toString());

				checkComplete();
				break;
			case R.id.BUTTON_OK:
				deleteLastDigit();
				break;
			case R.id.BUTTON_SEVEN:
				currentBox = getNextEmptyBox();
				currentBox.setText(currentBox.getText().toString() + buttonSeven.getText().toString());
				checkComplete();
				break;
			case R.id.BUTTON_EIGHT:
				currentBox = getNextEmptyBox();

				currentBox.setText(currentBox.getText().toString() + buttonEight.getText().toString());
				checkComplete();
				break;
			case R.id.BUTTON_NINE:
				currentBox = getNextEmptyBox();
				currentBox.setText(currentBox.getText().toString() + buttonNine.getText().toString());
				checkComplete();
				break;
			case R.id.BUTTON_FOUR:
				currentBox = getNextEmptyBox();
				currentBox.setText(currentBox.getText().toString() + buttonFour.getText().toString());
				checkComplete();
				break;
			case R.id.BUTTON_FIVE:
				currentBox = getNextEmptyBox();
				currentBox.setText(currentBox.getText().toString() + buttonFive.getText().toString());
				checkComplete();
				break;
			case R.id.BUTTON_SIX:
				currentBox = getNextEmptyBox();
				currentBox.setText(currentBox.getText().toString() + buttonSix.getText().toString());
				checkComplete();
				break;
			case R.id.BUTTON_ONE:
				currentBox = getNextEmptyBox();
				currentBox.setText(currentBox.getText().toString() + buttonOne.getText().toString());
				checkComplete();
				break;
			case R.id.BUTTON_TWO:
				currentBox = getNextEmptyBox();

				currentBox.setText(currentBox.getText().toString() + buttonTwo.getText().toString());

				checkComplete();
				break;
			case R.id.BUTTON_THREE:
				currentBox = getNextEmptyBox();
				currentBox.setText(currentBox.getText().toString() + buttonThree.getText().toString());

				checkComplete();
				break;
			default:
		}

	}

	/**
	 * When onCreate forwarded to MainActivity, serviceBinder was never created; the catch absorbs
	 * that failure and any other failure from unbind.
	 */
	protected void onDestroy()
	{
		super.onDestroy();
		try
		{
			serviceBinder.unbind();
		}
		catch (Throwable t)
		{
		}
		System.gc();
	}

	/**
	 * The activity finishes whenever it is paused, so the lock screen is rebuilt from onCreate the
	 * next time it is shown, and the camera is released for other apps.
	 */
	public void onPause()
	{

		finish();
		resumed = false;
		releaseCamera();
		super.onPause();
		System.gc();
	}

	protected void onRestart()
	{
		super.onRestart();

	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Any camera left open is released on resume; verifyPin opens it again when needed.
		resumed = true;
		releaseCamera();
	}

	protected void onStop()
	{
		timer.cancel();
		super.onStop();
	}

	/**
	 * Joins the four boxes in order, and empty boxes add nothing; for example, "1", "2", "", ""
	 * gives "12".
	 */
	public String getEnteredPin()
	{
		enteredDigit1 = pinBox1.getText().toString();
		enteredDigit2 = pinBox2.getText().toString();
		enteredDigit3 = pinBox3.getText().toString();
		enteredDigit4 = pinBox4.getText().toString();
		enteredPin = enteredDigit1 + enteredDigit2 + enteredDigit3 + enteredDigit4;
		return enteredPin;
	}

	/**
	 * Clears the last filled box, assuming the boxes fill from the first. With three filled, box 3
	 * is emptied and focused; nothing happens when all four are empty.
	 */
	public void deleteLastDigit()
	{
		if (pinBox1.length() > 0 && pinBox2.length() > 0 && pinBox3.length() > 0 && pinBox4.length() > 0)
		{
			pinBox4.setText("");
			pinBox4.requestFocus();
		}
		else if (pinBox1.length() > 0 && pinBox2.length() > 0 && pinBox3.length() > 0)
		{
			pinBox3.setText("");
			pinBox3.clearFocus();
			pinBox3.requestFocus();
		}
		else if (pinBox1.length() > 0 && pinBox2.length() > 0)
		{
			pinBox2.setText("");
			pinBox2.clearFocus();
			pinBox2.requestFocus();
		}
		else if (pinBox1.length() > 0)
		{
			pinBox1.setText("");
			pinBox1.clearFocus();
			pinBox1.requestFocus();
		}
	}

	/**
	 * Opens MainActivity in the current task, stops the timer and closes the lock screen.
	 */
	void goToMainActivity()
	{
		Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(mainIntent);

		timer.cancel();
		finish();
	}
	/**
	 * Loads the stored password, question and answer into fields before attaching the recovery
	 * listener.
	 */
	public void setupRecoverButton()
	{
		recoverPinButton = (Button)findViewById(R.id.BUTTON_RECOVER_PIN);
		prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
		storedPassword = LockPreferences.getValue(PrefKeys.PASSWORD, getApplicationContext(), null);
		storedQuestion = LockPreferences.getValue(PrefKeys.QUESTION, getApplicationContext(), null);
		storedAnswer = LockPreferences.getValue(PrefKeys.ANSWER, getApplicationContext(), null);
		recoverPinButton.setOnClickListener(new SecurityQuestionClickListener(this));

	}
	/**
	 * Only the password is checked here, unlike loadStoredPin, which also needs the question and
	 * answer.
	 */
	public boolean hasStoredPassword()
	{
		String storedPassword = LockPreferences.getValue(PrefKeys.PASSWORD, getApplicationContext(), null);
		if (storedPassword != null)
			return true;
		else
			return false;
	}

	/**
	 * Same layout as showMismatchDialog, but with the launcher icon and
	 * AnswerMismatchCancelListener on the TRY_AGAIN button.
	 */
	public void showAlertDialog()
	{
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		String stitle = getString(R.string.Alert);
		Spannable wordtoSpan2 = new SpannableString(stitle);
		wordtoSpan2.setSpan(new ForegroundColorSpan(Color.RED), 0, stitle.length(), 0);
		alertDialogBuilder.setTitle(stitle);
		alertDialogBuilder.setIcon(R.drawable.ic_launcher);
		alertDialogBuilder.setMessage(R.string.Your_Answer_Not_Match).setCancelable(false);
		alertDialogBuilder.setNegativeButton(R.string.TRY_AGAIN, new AnswerMismatchCancelListener(this));
		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}
	private boolean frontCameraFound = false;
	private PictureCallback pictureCallback;
	 /**
	  * Scans the cameras in index order and returns the first front-facing one, or -1 when there
	  * is none or no camera at all; a hit also sets frontCameraFound.
	  */
	 public int findFrontCameraIndex()
	    {
		
	int numberOfCameras = Camera.getNumberOfCameras();
	for (int i = 0; i < numberOfCameras; i++)
	{
	CameraInfo cameraInfo = new CameraInfo();
	Camera.getCameraInfo(i, cameraInfo);
	if (cameraInfo.facing == CameraInfo.CAMERA_FACING_FRONT)
	{
	frontCameraFound = true;
	return i;

	}
	}
	return -1;
	    }
	 /**
	  * Sets camera to null after releasing it, so repeated calls do nothing and verifyPin knows to
	  * open a new one.
	  */
	 public void releaseCamera(){
	        if (camera != null){
	            camera.release();        
	            camera = null; 
	        }
	    }
	 
	 /**
	  * Adds the preview view to the camera_preview container; it is built while camera is still
	  * null.
	  */
	 public void setupCameraPreview()
	    {
		 previewContainer = (LinearLayout)findViewById(R.id.camera_preview);
		  cameraPreview = new CameraPreview(context, camera);
		 previewContainer.addView(cameraPreview);
		 
	    }
	 
	 /**
	  * Records and returns whether any front-facing camera exists; onCreate stores the result in
	  * frontCameraFlag.
	  */
	 public boolean checkFrontCamera()
	    {
		
	       frontCameraAvailable = false;
	       if(findFrontCameraIndex()>=0)
	       {
		   frontCameraAvailable = true;
	       }
		return frontCameraAvailable;
	    }
}
