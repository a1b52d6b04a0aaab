/*
 * Shared string constants: two message keys and one path segment used for bank data.
 */
package at.syrarix.snotinfo.banksearch.util;

public class AppConstants {
	
	public final static String NO_DATA = "app_no_data";
	public final static String BANK_DATA_PATH = "/ErsteBank/";
	public final static String ERROR_UNKNOWN = "app_error_unknown";
}
