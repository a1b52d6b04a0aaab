package at.syrarix.snotinfo.banksearch.api;

/**
 * Wraps the result of a web service call.<br> 
 * In case of success this object contains the 
 * payload and a status<br>
 * which is set to 'STATUS_OK'
 * In case of an error this object contains an
 * error status, for example:<br>
 * ERR_SESSION_EXPIRED = "err_session_expired"<br>
 * ERR_ACCOUNT_QUERY_NOT_ALLOWED = "err_account_query_not_allowed"<br>
 * ERR_NO_MORE_TANS_AVAILABLE = "err_no_more_tans_available"<br>
 * app_error_unknown<br>
 */
public class ServiceResult {
	
	/**
	 * No more TANs are available
	 */
	public static final String ERR_NO_MORE_TANS_AVAILABLE = "err_no_more_tans_available";
	
	/**
	 * The account query is not allowed
	 */
	public static final String ERR_ACCOUNT_QUERY_NOT_ALLOWED = "err_account_query_not_allowed";
	
	/**
	 * The session has expired
	 */
	public static final String ERR_SESSION_EXPIRED = "err_session_expired";
	
	/**
	 * Indicates that everything went fine
	 */
	public static final String STATUS_OK = "ok";

	/**
	 * Contains the returned status of a web service call
	 */
    private String status;
	
    /**
     * A service result object which may hold any Object.<br>
     * If required the caller has to cast to the correct type.
     */
	private Object payload;

	/**
	 * Returns the service result object which may hold any Object.<br>
	 * If required the caller has to cast to the correct type.
	 * 
	 * @return The payload as an Object
	 */
    public Object getPayload() {
		// BranchRepository and GeocodingService put BranchDetails, BranchSearchResult or
		// AddressCoordinates here, so callers cast according to the call they made.
		return payload;
	}

    /**
     * Sets the payload (resultset) of a service call
     * @param payload	Object of resultset
     */
	public void setPayload(Object payload) {
		this.payload = payload;
	}

	/**
     * Sets the status of a service call
     * @param status	status of the call, 'STATUS_OK' when successful 
     */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Returns the status of a service call.<br>
	 * When no error occurred this will be 'STATUS_OK'<br>
	 * Otherwise it contains an matching error code.
	 * 
	 * @return STATUS_OK when successful, error status otherwise
	 */
    public String getStatus() {
		// Null until setStatus is called.
		return status;
	}
    
    /**
     * Compares the service call's status against the one provided as a parameter.
     * 
     * @param status  Status String
     * @return	true if status equals to the provided 'status' parameter
     */
    public boolean matchesStatus(String status) {
    	// Case-insensitive, so "OK" matches STATUS_OK. A null stored status gives false, while a
    	// null argument throws NullPointerException.
    	return status.equalsIgnoreCase(this.status);
    }
}
