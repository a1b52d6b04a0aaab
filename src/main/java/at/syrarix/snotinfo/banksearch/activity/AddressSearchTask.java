/*
 * Geocodes a typed address in the background and moves the map activity to the result. Creating
 * the task already puts up a spinner, before execute is called. doInBackground hands its arguments
 * to fetchAddress, which returns either the service result or the caught exception. onPostExecute
 * closes the spinner and treats the payload as a ServiceResult only when handleFailure returns
 * false. On status "ok" it parses the coordinates, starts a nearby-branch search and passes the
 * location to the activity's location listener; any other status shows an address-not-found toast.
 */
package at.syrarix.snotinfo.banksearch.activity;

import android.app.ProgressDialog;
import android.location.Location;
import android.widget.Toast;

import at.syrarix.snotinfo.R;
import at.syrarix.snotinfo.banksearch.api.GeocodingService;
import at.syrarix.snotinfo.banksearch.api.ServiceResult;
import at.syrarix.snotinfo.banksearch.common.ServiceTask;
import at.syrarix.snotinfo.banksearch.model.AddressCoordinates;

import com.google.android.gms.maps.model.LatLng;

class AddressSearchTask extends ServiceTask {

    final LocationMapActivityV2 activity;
    ProgressDialog progressDialog;

    public AddressSearchTask(LocationMapActivityV2 activity) {
        this.activity = activity;

        // The dialog is built and shown here, so the spinner is visible from construction until
        // onPostExecute or onCancelled cancels it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        String message = activity.getResources().getString(R.string.branch_search_loading_data_title);
        progressDialog.setMessage(message);
        progressDialog.show();

    }

    protected Object fetchAddress(String... params) {
        try {
            // Only params[0] is used and extra strings are ignored. Exceptions are returned for
            // handleFailure.
            return new GeocodingService().geocodeAddress(params[0]);
        } catch (Exception ex) {
            return ex;
        }
    }

    @Override
    protected Object doInBackground(Object[] args) {
        // The arguments must be a String[] at run time or this cast throws; SearchKeyListener
        // passes new String[] { searchParam }.
        return fetchAddress((String[]) args);
    }

    @Override
    protected void onPostExecute(Object payload) {
        progressDialog.cancel();

        if (!handleFailure(payload)) {
            ServiceResult result = (ServiceResult) payload;
            if (result.matchesStatus("ok")) {
                AddressCoordinates coords = (AddressCoordinates) result.getPayload();
                // The service returns the coordinates as strings, so they are parsed here; text
                // that is not a number makes parseDouble throw.
                Double lat = Double.parseDouble(coords.getLatitude());
                Double lng = Double.parseDouble(coords.getLongitude());
                Location location = activity.createLocation(lat, lng);
                activity.restoredFromCoords = true;
                activity.searchNearbyBranches(new LatLng(lat, lng));
                // In UserLocationListener a pending location wins over GPS fixes, so the map keeps
                // the searched address as the user's position.
                activity.locationListener.setPendingLocation(location);
            } else {
                Toast.makeText(activity, R.string.err_adress_not_found, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * A cancelled task skips onPostExecute, so the spinner is closed here.
     */
    @Override
    protected void onCancelled(Object payload) {
        progressDialog.cancel();
    }

}
