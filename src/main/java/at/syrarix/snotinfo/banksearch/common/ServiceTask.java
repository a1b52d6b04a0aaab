/*
 * Supplies AsyncTask subclasses with error-dialog helpers. Each show method picks a localized
 * header and message pair, or in debug mode the exception itself under the debug header, and
 * passes it to ErrorDialogs with the activity given at construction. handleFailure decides whether
 * a failure object was dealt with and routes every Exception to the server-error dialog. The
 * no-argument constructor leaves activity null.
 */
package at.syrarix.snotinfo.banksearch.common;

import android.os.AsyncTask;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.banksearch.activity.BaseActivity;
import at.syrarix.snotinfo.banksearch.activity.ErrorDialogs;
import at.syrarix.snotinfo.banksearch.error.InvalidSearchException;

/**
 * Base for async tasks that report failures as dialogs on the given activity. In debug mode each
 * dialog shows the raw exception instead of the localized message.
 */
public abstract class ServiceTask  extends AsyncTask {

	/**
	 * Defaults to false, so users see the localized header and message pairs.
	 */
	boolean debugMode = false;
	/**
	 * Null after the no-argument constructor. handleFailure then shows no dialog, while the show
	 * methods pass it on to ErrorDialogs unchanged.
	 */
	protected BaseActivity activity;
	
	public ServiceTask() {
	}

	public ServiceTask(BaseActivity activity) {
		this.activity = activity;
	}
	
	protected void showOfflineError(Exception exception) {
		if (!debugMode) {
			ErrorDialogs.showInfo(R.string.err_app_offline_header, R.string.err_app_offline_message, activity);

		} else {
			ErrorDialogs.showException(R.string.err_app_debug_header, exception, activity);
		}
	}

	
	/**
	 * Returns whether the failure counts as handled. With no activity no dialog is shown, and only
	 * a Throwable counts as handled. A non-Exception object is never handled.
	 */
	protected boolean handleFailure (Object exception) {
		boolean handled = true;
		// SHOW ERROR DIALOGS
		if (activity == null) {
			// Example: with no activity, an IOException or an Error counts as handled, while a
			// String or null does not.
			handled = exception instanceof Throwable;
		} else  
		if (exception instanceof Exception) {
			Exception exc = (Exception)exception;
			if (exc instanceof InvalidSearchException) {
				showServerError(exc);
			} else {
				showServerError(exc);
			}
		} else {
			// With an activity present, anything that is not an Exception gets no dialog and is
			// reported unhandled; this includes null and a bare Error.
			handled = false;
		}
		return handled;
	}
	
	protected void showNoServerError(Exception exception) {
		if (!debugMode) {
			ErrorDialogs.showInfo(R.string.err_app_noserver_header, R.string.err_app_noserver_message, activity);

		} else {
			ErrorDialogs.showException(R.string.err_app_debug_header, exception, activity);
		}
	} 

	protected void showTimeoutError(Exception exception) {
		if (!debugMode) {
			ErrorDialogs.showInfo(R.string.err_app_timeout_header, R.string.err_app_timeout_message, activity);
			
		} else {
			ErrorDialogs.showException(R.string.err_app_debug_header, exception, activity);
		}
	}

	protected void showSslError(Exception exception) {
		if (!debugMode) {
			ErrorDialogs.showInfo(R.string.err_app_sslissue_header, R.string.err_app_sslissue_message, activity);
			
		} else {
			ErrorDialogs.showException(R.string.err_app_debug_header, exception, activity);
		}
	} 
	
	protected void showServerError(Exception exception) {
		if (!debugMode) {
			ErrorDialogs.showInfo(R.string.err_app_serverissue_header, R.string.err_app_serverissue_message, activity);
			
		} else {
			ErrorDialogs.showException(R.string.err_app_debug_header, exception, activity);
		}
	}

	/**
	 * Outside debug mode, an unclassified error is shown to the user as an expired session.
	 */
	protected void showDefaultError(Exception exception) {
		if (!debugMode) {
			ErrorDialogs.showSessionExpired(activity);
		} else {
			ErrorDialogs.showException(R.string.err_app_debug_header, exception, activity);
		}
	}

}
