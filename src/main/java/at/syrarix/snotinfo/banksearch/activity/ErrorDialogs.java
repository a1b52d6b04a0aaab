/*
 * Static helpers that build and show the app's alert dialogs. buildErrorDialog makes the shared
 * error form: not cancelable, with one OK button whose DialogActionListener runs the given post
 * action. The other helpers build their own dialogs and attach listeners for the store, settings,
 * logout or navigation. Some helpers check isFinishing first and show nothing for an activity that
 * is already finishing. showSessionExpired also checks for a null activity.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import at.syrarix.snotinfo.R;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ErrorDialogs {

	/**
	 * Matched in DialogActionListener: ACTION_BACK_TO_MAIN sends the back-to-main broadcast,
	 * ACTION_BACK_TO_NETBANKING sends back-to-netbanking, and ACTION_DISMISS only closes the dialog.
	 */
	static final int ACTION_BACK_TO_MAIN = 1;
	static final int ACTION_BACK_TO_NETBANKING = 2;
	private static final int ACTION_DISMISS = 3;

	/**
	 * Because the dialog is not cancelable, back or outside taps do not close it, and the user can
	 * leave only through OK, which runs postAction.
	 */
	private static AlertDialog.Builder buildErrorDialog(BaseActivity activity, int title, int message, int postAction) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setCancelable(false);
		builder.setPositiveButton(R.string.ok, new DialogActionListener(postAction, activity));
		return builder;
	}

	/**
	 * Unlike buildErrorDialog this dialog stays cancelable, and OK goes to InfoBackToMainListener.
	 */
	public static void showInfo(int title, int message, BaseActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new InfoBackToMainListener(activity));
		builder.show();
	}

	/**
	 * OK goes to NavigateOrFinishListener: a null activityCls finishes the current activity,
	 * otherwise activityCls replaces it with no extras.
	 */
	public static void showInfoThenOpen(int title, int message, BaseActivity activity,
			Class activityCls) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.ok, new NavigateOrFinishListener(activityCls, activity));
		builder.show();
	}

	/**
	 * Logs the class name, message and stack trace under the tag "CE", then shows the message and
	 * the full trace in a dialog.
	 */
	public static void showException(int title, Exception ex, BaseActivity activity) {
		Log.e("CE", ex.getClass().getName());
		// getMessage() can be null, so the text "null" is logged in its place.
		Log.e("CE", ex.getMessage() == null ? "null" : ex.getMessage());

		// printStackTrace writes through the PrintWriter into the StringWriter, so the trace
		// becomes a string for both the log and the dialog.
		StringWriter sw = new StringWriter();
		ex.printStackTrace(new PrintWriter(sw));

		Log.e("CE", sw.toString());
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(title);
		// String concatenation turns a null message into "null" here as well, followed by a line
		// break and the trace.
		builder.setMessage(ex.getMessage() + "\n" + sw.toString());
		builder.setPositiveButton(R.string.ok, new ExceptionBackToMainListener(activity));
		builder.show();
	}

	/**
	 * Takes any Activity, not only BaseActivity: Yes opens the location settings, No dismisses the
	 * dialog.
	 */
	public static void showGpsDisabled(Activity activity) {
		new AlertDialog.Builder(activity).setTitle(R.string.enable_gps_title).setMessage(R.string.enable_gps_message)
				.setPositiveButton(R.string.yes, new LocationSettingsListener(activity))
				.setNegativeButton(R.string.no, new DismissListener()).show();
	}

	public static void showSessionExpired(BaseActivity activity) {
		if ((activity != null) && !(activity.isFinishing())) {
			buildErrorDialog(activity, R.string.err_session_expired_title, R.string.err_session_expired_message,
					ACTION_BACK_TO_MAIN).show();
		}
	}

	/**
	 * With error true the only button opens the store and finishes the activity. With false, a
	 * Continue button is added that only closes the dialog.
	 */
	public static void showVersionNotCompliant(BaseActivity activity, boolean error) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(error ? R.string.err_version_not_compliant_title : R.string.info_version_not_compliant_title);
		builder.setMessage(error ? R.string.err_version_not_compliant_message : R.string.info_version_not_compliant_message);
		builder.setPositiveButton(R.string.err_version_not_compliant_go_to_app_store_action, new AppStoreListener(activity));

		if (!error) {
			builder.setNeutralButton(R.string.info_version_not_compliant_continue, new ContinueListener());
		}

		builder.show();
	}

	/**
	 * ACTION_DISMISS has no case in DialogActionListener, so OK only closes the dialog.
	 */
	public static void showNoDownloadDir(BaseActivity activity) {
		if (!activity.isFinishing()) {
			buildErrorDialog(activity, R.string.error, R.string.no_dir_for_download, ACTION_DISMISS).show();
		}
	}

	public static void showDownloadFailed(BaseActivity activity) {
		if (!activity.isFinishing()) {
			buildErrorDialog(activity, R.string.error, R.string.download_failed, ACTION_DISMISS).show();
		}
	}

	public static void showNoMapsApp(BaseActivity activity) {
		if (!activity.isFinishing()) {
			buildErrorDialog(activity, R.string.error, R.string.err_app_no_maps, ACTION_DISMISS).show();
		}
	}

	protected static void showCloseConfirm(BaseActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(R.string.info_close_title);
		builder.setMessage(R.string.info_close_message);
		builder.setPositiveButton(R.string.yes, new ExitConfirmListener());
		builder.setNegativeButton(R.string.no, new ExitCancelListener());
		builder.show();

	}

	/**
	 * OK sends the back-to-main broadcast, like the session-expired dialog.
	 */
	public static void showServiceOffline(BaseActivity activity) {
		if (!activity.isFinishing()) {
			buildErrorDialog(activity, R.string.err_service_offline_title, R.string.err_service_offline_message,
					ACTION_BACK_TO_MAIN).show();
		}
	}

	/**
	 * OK sends the back-to-netbanking broadcast, the same action as showNoCards.
	 */
	public static void showNoAccounts(BaseActivity activity) {
		buildErrorDialog(activity, R.string.accounts_not_available_without_accounts_title,
				R.string.accounts_not_available_without_accounts_message, ACTION_BACK_TO_NETBANKING).show();
	}

	public static void showNoCards(BaseActivity activity) {
		buildErrorDialog(activity, R.string.cards_not_available_without_cards_title,
				R.string.cards_not_available_without_cards_message, ACTION_BACK_TO_NETBANKING).show();
	}

	/**
	 * OK sends the back-to-main broadcast, the same action as showUserLocked.
	 */
	public static void showMessagesToSign(BaseActivity activity) {
		buildErrorDialog(activity, R.string.err_messages_to_sign_title, R.string.err_messages_to_sign_message,
				ACTION_BACK_TO_MAIN).show();
	}

	public static void showUserLocked(BaseActivity activity) {
		buildErrorDialog(activity, R.string.err_user_locked_title, R.string.err_user_locked_message, ACTION_BACK_TO_MAIN)
				.show();
	}

	/**
	 * Yes sends the back-to-main broadcast through LogoutConfirmListener; No only closes the
	 * dialog.
	 */
	public static void showLogoutConfirm(BaseActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setTitle(R.string.logout_action_title);
		builder.setMessage(R.string.info_logout_message);
		builder.setPositiveButton(R.string.yes, new LogoutConfirmListener(activity));
		builder.setNegativeButton(R.string.no, new LogoutCancelListener());
		builder.show();
	}

}
