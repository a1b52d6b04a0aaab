package at.syrarix.snotinfo.banksearch.api;

import at.syrarix.snotinfo.banksearch.config.ServiceConfig;
import at.syrarix.snotinfo.banksearch.error.InvalidSearchException;
import at.syrarix.snotinfo.banksearch.model.AddressCoordinates;
import at.syrarix.snotinfo.device.HttpUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web service which returns the latitude and longitude of an address. The result is
 * returned as a {@link ServiceResult} object
 */
public class GeocodingService {

    /**
     * Fetches longitude and latitude from a {@link String} containing address-data
     * @return ServiceResult containing {@link AddressCoordinates}
     * @throws InvalidSearchException
     */
    public ServiceResult geocodeAddress(String address) throws InvalidSearchException {

    	// encode the address for the Geocoding URL, spaces become +
    	String cleanedAddress;
    	try {
    		// Every Java platform must support UTF-8, so the fallback should not run. If it did,
    		// only spaces would be replaced and other characters would stay unencoded.
    		cleanedAddress = URLEncoder.encode(address, "UTF-8");
    	} catch (UnsupportedEncodingException e) {
    		cleanedAddress = address.replace(" ", "+");
    	}
		ServiceResult result = new ServiceResult();

		String geocodingUrlString = ServiceConfig.getInstance().getGoogleMapsAPIURL() + "?address=" + cleanedAddress
				+ "&sensor=false";
		// Sent empty, because the address travels only in the query string.
		List postData = new ArrayList();

        String entity = HttpUtil.fetchString(geocodingUrlString, postData);

    	AddressCoordinates responseObject = new AddressCoordinates();
    	
    	try {
            JSONObject json = new JSONObject(entity);
            // A missing "results" array throws and becomes InvalidSearchException. An empty one
            // gives status "EMPTY_RESULTS" with an empty AddressCoordinates payload.
            if (json.getJSONArray("results").length() > 0) {
            	responseObject = new AddressCoordinates(json);
            	result.setStatus(ServiceResult.STATUS_OK);
    		} else {
            	// No coordinates found for the address.
            	result.setStatus("EMPTY_RESULTS");
            }

        } catch (JSONException e) {
        	throw new InvalidSearchException(e);
        }

        result.setPayload(responseObject);
        return result;
    }
}
