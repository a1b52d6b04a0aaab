/*
 * Runs a branch search in the background and draws the results on the map activity. fetchBankList
 * passes every string argument to BranchRepository.searchBranches and returns either its result or
 * the caught exception. When handleFailure returns false, onPostExecute either refreshes the
 * markers and the app-wide selection on status "ok" or shows a service-offline toast.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.widget.Toast;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.banksearch.api.BranchRepository;
import at.syrarix.snotinfo.banksearch.api.ServiceResult;
import at.syrarix.snotinfo.banksearch.common.ServiceTask;
import at.syrarix.snotinfo.banksearch.model.BankBranch;
import at.syrarix.snotinfo.banksearch.model.BranchSearchResult;

public class BankListTask extends ServiceTask {
	final LocationMapActivityV2 activity;

	public BankListTask(LocationMapActivityV2 activity) {
		this.activity = activity;
	}

	/**
	 * Returns the exception instead of throwing it, so it reaches handleFailure in onPostExecute.
	 */
	protected Object fetchBankList(String... params) {
		try {
			return new BranchRepository().searchBranches(params);
		} catch (Exception ex) {
			return ex;
		}
	}

	@Override
	protected Object doInBackground(Object[] args) {
		// The arguments must be a String[] at run time or this cast throws.
		return fetchBankList((String[]) args);
	}

	@Override
	protected void onPostExecute(Object payload) {

		if (!handleFailure(payload)) {
			ServiceResult result = (ServiceResult) payload;
			BranchSearchResult branchSearchResult = (BranchSearchResult) result.getPayload();
			if (result.matchesStatus("ok")) {
				// Markers are cleared and then every entry of visitedBranches is redrawn, so
				// branches from earlier searches stay on the map alongside the new ones.
				activity.clearMarkers();

				// The whole result becomes the application-wide selection, replacing whatever an
				// earlier search stored.
				SvapApplication.getInstance().setSelection(branchSearchResult);
				activity.visitedBranches.addAll(branchSearchResult.getBranches());
				for (BankBranch branch : activity.visitedBranches) {
					activity.showBranchMarker(branch);
				}
			} else {
				Toast.makeText(activity, R.string.err_service_offline_title, Toast.LENGTH_SHORT).show();
			}

		}
	}

}
