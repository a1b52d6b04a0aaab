/*
 * Base for the bank search screens. It keeps the AsyncTasks a screen starts so they can be
 * cancelled when it is destroyed, and it binds views to listener classes for navigation, email,
 * dialing, closing and going home. It builds explicit intents to classes in this app's package,
 * carrying string extras. onCreate registers a close-app receiver and onDestroy unregisters it, so
 * the receiver lives exactly as long as the activity. The back key finishes the screen unless
 * disableBackKey was called, and onResume walks the whole content tree to re-apply each EditText's
 * text under its filters.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.activity.BaseSvapActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseActivity extends BaseSvapActivity {
	/**
	 * Empty filter array that resetInputFilters installs briefly so an EditText's text can be set
	 * without passing through its own filters.
	 */
	public static final InputFilter[] NO_FILTERS = new InputFilter[0];
	/**
	 * Broadcast actions. An IntentFilter created with a data type only matches intents carrying a
	 * matching type, so these are sent with MIME_TYPE_IMAGE as the type.
	 */
	public static final String ACTION_CLOSE_APP = "close-app";
	public static final String ACTION_BACK_TO_MAIN = "back-to-main";
	public static final String ACTION_BACK_TO_NETBANKING = "back-to-netbanking";
	public static final String ACTION_BACK_TO_ACCOUNT = "back-to-account";

	public static final String MIME_TYPE_IMAGE = "image/*";

	/**
	 * Raw list guarded by this activity's monitor; addTask, removeTask and cancelRunningTasks all
	 * lock on this, so they cannot interleave.
	 */
	private List asyncTasks = new ArrayList();

	private FinishActivityReceiver closeAppReceiver;
	
	/**
	 * When false, onKeyDown still consumes the back key but does not finish the screen.
	 */
	private boolean backEnabled = true;

	public void addTask(AsyncTask task) {
		synchronized (this) {
			asyncTasks.add(task);
		}
	}

	/**
	 * Only tasks in RUNNING state are cancelled, with interruption allowed, and null entries are
	 * skipped. The list is then cleared completely, so pending tasks are dropped from tracking
	 * without being cancelled.
	 */
	private void cancelRunningTasks() {
		synchronized (this) {
			for (Iterator iterator = asyncTasks.iterator(); iterator.hasNext();) {
				AsyncTask task = (AsyncTask) iterator.next();

				if ((task != null) && (AsyncTask.Status.RUNNING == task.getStatus())) {
					task.cancel(true);
				}
			}

			asyncTasks.clear();
		}
	}

	protected void bindActivityClick(final View view, final Class activity) {
		bindActivityClickWithExtras(view, activity, null);
	}

	protected void bindActivityClickWithExtras(final View view, final Class activity, final Map extras) {
		view.setOnClickListener(new NavigateClickListener(this, activity, extras));
	}

	protected void bindIntentClick(final View view, final Intent intent) {
		view.setOnClickListener(new StartIntentListener(this, intent));
	}

	protected void bindClickWithParams(int buttonId, String[] receiver, String subject, String text) {
		findViewById(buttonId).setOnClickListener(new SendEmailListener(this, receiver, subject, text));
	}

	protected void bindDialClick(int buttonId, String dialUri) {
		findViewById(buttonId).setOnClickListener(new DialClickListener(this, dialUri));
	}

	protected void bindCancelClick(final View view) {
		view.setOnClickListener(new CancelClickListener(this));
	}

	protected void bindCloseClick(View view) {
		view.setOnClickListener(new BackClickListener(this));
	}

	protected void bindNoOpClick(int buttonId) {
		findViewById(buttonId).setOnClickListener(new NoOpClickListener(this));
	}

	protected void bindHomeClick(View view) {
		view.setOnClickListener(new HomeClickListener(this));
	}

	protected void disableBackKey() {
		backEnabled = false;
	}

	protected void enableBackKey() {
		backEnabled = true;
	}

	protected void bindBackClick(View view) {
		view.setOnClickListener(new BackToAccountClickListener(this));
	}

	protected void bindFinishClick(final View view) {
		view.setOnClickListener(new FinishListener(this));
	}

	protected void bindReplaceClick(final View view, final Class activity) {
		bindReplaceClickWithExtras(view, activity, null);
	}

	protected void bindReplaceClickWithExtras(final View view, final Class activity, final Map extras) {
		view.setOnClickListener(new ActivityStarter(this, activity, extras));
	}

	/**
	 * Every extras key and value is cast to String, so a non-String entry throws
	 * ClassCastException; null extras means the intent carries none.
	 */
	public void startActivityForResultWithExtras(Class activity, Map extras, int requestCode) {
		Intent intent = new Intent();
		Log.d(this.getClass().getSimpleName(), "launching " + SvapApplication.getInstance().getPackageName() + "/" + activity.getName());
		intent.setComponent(new ComponentName(SvapApplication.getInstance().getPackageName(), activity.getName()));
		if (extras != null) {
			for (Iterator iterator = extras.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				intent.putExtra(key, (String) extras.get(key));
			}
		}
		startActivityForResult(intent, requestCode);
	}

	/**
	 * Same intent building as startActivityForResultWithExtras, but started without a request
	 * code; the log line omits the package name.
	 */
	public void startActivityWithExtras(Class activity, Map extras) {
		Intent intent = new Intent();
		Log.d(this.getClass().getSimpleName(), "launching " + activity.getName());
		intent.setComponent(new ComponentName(SvapApplication.getInstance().getPackageName(), activity.getName()));
		if (extras != null) {
			for (Iterator iterator = extras.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				intent.putExtra(key, (String) extras.get(key));
			}
		}
		startActivity(intent);
	}

	/**
	 * Builds the same intent as startActivityForResultWithExtras, then finish removes this screen
	 * from the back stack.
	 */
	public void replaceActivityForResultWithExtras(Class activity, Map extras, int requestCode) {
		Intent intent = new Intent();
		Log.d(this.getClass().getSimpleName(), "replacing " + SvapApplication.getInstance().getPackageName() + "/" + activity.getName());
		intent.setComponent(new ComponentName(SvapApplication.getInstance().getPackageName(), activity.getName()));
		if (extras != null) {
			for (Iterator iterator = extras.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				intent.putExtra(key, (String) extras.get(key));
			}
		}
		startActivityForResult(intent, requestCode);
		finish();
	}

	/**
	 * Starts the target with string extras as startActivityWithExtras does, then finishes this
	 * screen so back does not return to it.
	 */
	public void replaceActivityWithExtras(Class activity, Map extras) {
		Intent intent = new Intent();
		Log.d(this.getClass().getSimpleName(), "replacing " + SvapApplication.getInstance().getPackageName() + "/" + activity.getName());
		intent.setComponent(new ComponentName(SvapApplication.getInstance().getPackageName(), activity.getName()));
		if (extras != null) {
			for (Iterator iterator = extras.keySet().iterator(); iterator.hasNext();) {
				String key = (String) iterator.next();
				intent.putExtra(key, (String) extras.get(key));
			}
		}
		startActivity(intent);
		finish();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		Window window = getWindow();
		// Requests a 32-bit RGBA surface for the window.
		window.setFormat(PixelFormat.RGBA_8888);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		closeAppReceiver = new FinishActivityReceiver(this);
		// Registered per instance, so every open screen built on this base receives the close-app
		// broadcast, provided it carries the image type.
		registerReceiver(closeAppReceiver, IntentFilter.create(ACTION_CLOSE_APP, MIME_TYPE_IMAGE));
	}

	@Override
	protected void onDestroy() {
		// Running tasks are cancelled before the superclass teardown; the receiver field is then
		// nulled, so unregisterReceiver is never called twice, which would throw
		// IllegalArgumentException.
		cancelRunningTasks();
		super.onDestroy();
		if (closeAppReceiver != null) {
			unregisterReceiver(closeAppReceiver);
			closeAppReceiver = null;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;

		// Back always returns true, even when disabled, so the superclass never handles that key
		// here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (backEnabled) {
				finish();
			}
			
			result = true;

		} else {
			result = super.onKeyDown(keyCode, event);
		}

		return result;
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Starts at the first child of the content frame, which is the layout given to
		// setContentView; with no layout set the child is null and nothing happens.
		resetInputFilters(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
	}

	/**
	 * Empty hook that subclasses may override; nothing here calls it.
	 */
	protected void onReady() {

	}

	/**
	 * A missing id is ignored, and any exception during the lookup is swallowed.
	 */
	protected void hideView(int id) {
		try {
			View view = findViewById(id);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		} catch (Exception e) {
		}
	}

	// ******************************************************************
	// ** Utility Methods ************************************************
	// ******************************************************************

	protected void resetInputFilters(View view) {
		// Recurses over the view and all its descendants. For each EditText it saves the filters
		// and text and removes the filters, so that setText re-applies the text unchanged (a
		// length filter would otherwise cut it); it then puts the filters back for later typing.
		if (view instanceof EditText) {
			EditText editText = (EditText) view;
			InputFilter[] filters = editText.getFilters();
			Editable text = editText.getText();

			editText.setRawInputType(editText.getInputType());
			editText.setFilters(NO_FILTERS);
			editText.setText(text);
			editText.setFilters(filters);
		}

		// An EditText is not a ViewGroup, so at most one of the two branches runs for any view.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				resetInputFilters(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/**
	 * The three back broadcasts set MIME_TYPE_IMAGE as their type, so they only reach filters
	 * registered with both the action and that type.
	 */
	protected void sendBackToMainBroadcast() {
		Intent backToMainIntent = new Intent(ACTION_BACK_TO_MAIN);
		backToMainIntent.setType(MIME_TYPE_IMAGE);
		sendBroadcast(backToMainIntent);
	}

	protected void sendBackToNetbankingBroadcast() {
		Intent backToNetbankingIntent = new Intent(ACTION_BACK_TO_NETBANKING);
		backToNetbankingIntent.setType(MIME_TYPE_IMAGE);
		sendBroadcast(backToNetbankingIntent);
	}

	protected void sendBackToAccountBroadcast() {
		Intent backToAccountIntent = new Intent(ACTION_BACK_TO_ACCOUNT);
		backToAccountIntent.setType(MIME_TYPE_IMAGE);
		sendBroadcast(backToAccountIntent);
	}

	/**
	 * id is a string resource. A missing progress_text, or one that is not a TextView, is ignored
	 * because every exception is swallowed.
	 */
	protected void setProgressText(int id) {
		try {
			TextView textView = (TextView) findViewById(R.id.progress_text);

			if (textView != null) {
				textView.setText(id);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Unlike hideView and showView there is no null check here, so the id must exist in the
	 * current layout; setTextValue and setTextString behave the same way.
	 */
	protected void setTextResource(int id, int resourceId) {
		TextView textView = (TextView) findViewById(id);
		textView.setText(resourceId);
	}

	protected void setTextValue(int id, String value) {
		TextView textView = (TextView) findViewById(id);
		textView.setText(value);
	}

	protected void setTextString(int id, String value) {
		TextView textView = (TextView) findViewById(id);
		textView.setText(value);
	}

	protected void showKeyboard(EditText edittext) {
		// Asks for the soft keyboard implicitly, then moves focus to the field.
		InputMethodManager keyboard = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
		edittext.requestFocus();
	}

	protected void showLoadingMessage(int id) {
		// Hides the progress indicator and shows progress_text with the message; any of these
		// views that is missing is skipped.
		hideView(R.id.progress_indicator);
		setProgressText(id);
		showView(R.id.progress_text);
	}

	protected void showLoadingTitle() {
		setProgressText(R.string.loading_data_activity_title);
	}

	protected void showView(int id) {
		try {
			View view = findViewById(id);
			if (view != null) {
				view.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Declared synchronized, so it locks the same monitor as the synchronized(this) blocks in
	 * addTask and cancelRunningTasks.
	 */
	public synchronized void removeTask(AsyncTask task) {
		asyncTasks.remove(task);
	} 

	@Override
	public void onUserInteraction() {
		if (this.getClass().getName().contains("at.spardat.netbanking.customUi.Bank")) {

		}
		super.onUserInteraction();
	}

}
