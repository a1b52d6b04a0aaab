/*
 * Fetches bank branch data from server URLs supplied by the ServiceConfig singleton, posts form
 * parameters through HttpUtil.fetchString and parses the JSON reply into model objects wrapped in
 * a ServiceResult. fetchBranchDetails builds one BranchDetails with its opening hours, services
 * and competences. searchBranches builds a BranchSearchResult that holds each branch in a list and
 * also keyed by object id. Neither method keeps state between calls, and a JSON parse error
 * surfaces as InvalidSearchException.
 */
package at.syrarix.snotinfo.banksearch.api;

import at.syrarix.snotinfo.SvapApplication;
import at.syrarix.snotinfo.banksearch.config.ServiceConfig;
import at.syrarix.snotinfo.banksearch.error.InvalidSearchException;
import at.syrarix.snotinfo.banksearch.model.BankBranch;
import at.syrarix.snotinfo.banksearch.model.BranchDetails;
import at.syrarix.snotinfo.banksearch.model.BranchSearchResult;
import at.syrarix.snotinfo.banksearch.model.OpeningHours;
import at.syrarix.snotinfo.banksearch.model.ServiceItem;
import at.syrarix.snotinfo.device.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service to fetch data for a branch. The result is returned as a 
 * {@link ServiceResult} object
 */
public class BranchRepository {
    
    /**
     * Fetches bank branch data from server
     * @param objectId object id of a {@link BankBranch}
     * @return ServiceResult containing {@link BranchDetails}
     * @throws InvalidSearchException
     */
    public ServiceResult fetchBranchDetails(String objectId) throws InvalidSearchException {
    	
		// The result starts with no status; the status is copied from the response further down.
		ServiceResult result = new ServiceResult();

		// The URL is resolved on every call, and the object id is sent as the only form parameter,
		// "id".
		String branchDetailsUrlString = ServiceConfig.getInstance().getBranchDetailURL();
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("id", objectId));

        String entity = HttpUtil.fetchString(branchDetailsUrlString, postData);
        
    	// Created before parsing so that a status other than "ok" still returns a BranchDetails
    	// with empty lists and null fields as payload, not null.
    	BranchDetails branchDetails = new BranchDetails();
    	
    	try {
            JSONObject json = new JSONObject(entity);
			// The status comes from the server as is; a missing "status" key throws JSONException
			// and ends up as InvalidSearchException.
			result.setStatus(json.getString("status"));

			// matchesStatus ignores case, so "OK" also passes; any other status skips parsing and
			// returns the empty details with that status.
			if (result.matchesStatus("ok")) {
				JSONObject branchDetailsResponseObject = json.getJSONObject("branch_details");
				branchDetails.setObjectId(branchDetailsResponseObject.getString("object_id"));

				// Only "picture" is optional here; a missing object_id, type, hours, services or
				// competences throws JSONException.
				if (branchDetailsResponseObject.has("picture")) {
					branchDetails.setPicture(branchDetailsResponseObject.getString("picture"));
				}

				branchDetails.setType(branchDetailsResponseObject.getString("type"));

				JSONArray hoursArray = branchDetailsResponseObject.getJSONArray("hours");

				for (int i = 0; i < hoursArray.length(); i++) {
					OpeningHours openingHours = new OpeningHours();
					JSONObject openingHoursObject = hoursArray.getJSONObject(i);
					openingHours.setDay(openingHoursObject.getString("day"));
					// The first time is the opening time and the second the closing time, e.g.
					// ["08:00","12:30"] gives from 08:00 to 12:30; an empty array leaves both
					// null, one entry leaves toTime null, and extra entries are ignored.
					JSONArray openingTimesArray = openingHoursObject.getJSONArray("times");
					if (openingTimesArray.length() >= 1) {
						openingHours.setFromTime(openingTimesArray.getString(0));
					}
					if (openingTimesArray.length() >= 2) {
						openingHours.setToTime(openingTimesArray.getString(1));
					}
					// Appended in server order to the list that the BranchDetails constructor
					// created.
					branchDetails.getHours().add(openingHours);
				}

				JSONArray servicesArray = branchDetailsResponseObject.getJSONArray("services");

				for (int i = 0; i < servicesArray.length(); i++) {
					ServiceItem serviceItem = new ServiceItem();
					JSONObject serviceItemObject = servicesArray.getJSONObject(i);
					serviceItem.setTitle(serviceItemObject.getString("title"));
					// Without a subtitle, getSubtitle stays null.
					if (serviceItemObject.has("subtitle")) {
						serviceItem.setSubtitle(serviceItemObject.getString("subtitle"));
					}
					branchDetails.getServices().add(serviceItem);
				}

				JSONArray competencesArray = branchDetailsResponseObject.getJSONArray("competences");
				for (int i = 0; i < competencesArray.length(); i++) {
					branchDetails.getCompetences().add(competencesArray.getString(i));
				}
			}
        } catch (JSONException e) {
        	// The result object is dropped here, so the caller never sees a partly set status.
        	throw new InvalidSearchException(e);
        }

        result.setPayload(branchDetails);
        
        return result;
    }
    
	/**
	 * Fetches bank branches as JSON from the server and returns the result as
	 * {@link ServiceResult}
	 * 
	 * @param boundaries latitudeTopLeft, latitudeBottomRight, longitudeTopLeft and
	 *                   longitudeBottomRight of the search area
	 * @return ServiceResult containing {@link BranchSearchResult}
	 * @throws InvalidSearchException
	 */
    public ServiceResult searchBranches(String[] boundaries) throws InvalidSearchException {

		// boundaries needs at least four entries in the documented order; a shorter array throws
		// ArrayIndexOutOfBoundsException before any request is sent.
		ServiceResult result = new ServiceResult();
		String branchSearchUrlString = ServiceConfig.getInstance().getBranchSearchURL();
		List postData = new ArrayList();
		postData.add(new BasicNameValuePair("latitudeTopLeft", boundaries[0]));
		postData.add(new BasicNameValuePair("latitudeBottomRight", boundaries[1]));
		postData.add(new BasicNameValuePair("longitudeTopLeft", boundaries[2]));
		postData.add(new BasicNameValuePair("longitudeBottomRight", boundaries[3]));

        String entity = HttpUtil.fetchString(branchSearchUrlString, postData);

    	BranchSearchResult branchSearchResult = new BranchSearchResult();
    	
    	try {
            JSONObject json = new JSONObject(entity);
    		// Status is set to ok as soon as the body parses as a JSON object, not read from the
    		// response; a missing "results" array still throws below.
    		result.setStatus(ServiceResult.STATUS_OK);

    		JSONArray searchResultResponseArray = json.getJSONArray("results");
    		// Keyed by object_id; with a duplicate id the later branch replaces the earlier one in
    		// the map, while both stay in the list.
    		HashMap branchMap = new HashMap();

    		for (int i = 0; i < searchResultResponseArray.length(); i++) {
    			BankBranch bankBranch = new BankBranch();
    			bankBranch.setObjectId(searchResultResponseArray.getJSONObject(i).getString("object_id"));
    			bankBranch.setTitle(searchResultResponseArray.getJSONObject(i).getString("title"));
    			bankBranch.setType(searchResultResponseArray.getJSONObject(i).getString("type"));
    			// A type of "FI" in any case gets the bank icon and every other type the ATM icon;
    			// the initial value is overwritten in both branches.
    			String icon = "ic_bank";
    			if (searchResultResponseArray.getJSONObject(i).getString("type").equalsIgnoreCase("FI")) {
    				icon = "ic_bank";
    			} else {
    				icon = "ic_atm";
    			}
    			
    			// The icon is stored as the drawable's resource id in decimal text, not as its
    			// name.
    			bankBranch.setIcon(String.valueOf(SvapApplication.getInstance().getResourceId(icon, "drawable")));
    			bankBranch.setAddress(searchResultResponseArray.getJSONObject(i).getString("address"));
    			if (searchResultResponseArray.getJSONObject(i).has("phone")) {
    				bankBranch.setPhone(searchResultResponseArray.getJSONObject(i).getString("phone"));
    			}
    			// getDouble accepts JSON numbers and numeric strings.
    			bankBranch.setLongitude(searchResultResponseArray.getJSONObject(i).getDouble("longitude"));
    			bankBranch.setLatitude(searchResultResponseArray.getJSONObject(i).getDouble("latitude"));
    			// Add the object to the list of search results.
    			branchSearchResult.getBranches().add(bankBranch);
    			// Put the bank branch also into the branchMap with objectId as key.
    			branchMap.put(searchResultResponseArray.getJSONObject(i).getString("object_id"), bankBranch);
    			// The same map instance is set on each pass; with zero results this never runs and
    			// the constructor's empty map stays.
    			branchSearchResult.setBranchMap(branchMap);
    		}
        } catch (JSONException e) {
        	// This status is lost with the discarded result, because the exception is thrown right
        	// after.
        	result.setStatus("app_error_unknown");
        	throw new InvalidSearchException(e);
        }

        // With zero results the payload holds an empty list and an empty map.
        result.setPayload(branchSearchResult);
        return result;
    }
}
