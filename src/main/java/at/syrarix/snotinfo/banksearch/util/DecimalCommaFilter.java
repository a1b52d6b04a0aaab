/*
 * Keeps an amount to a single decimal comma with at most two digits after it. A typed point or
 * comma becomes a comma unless the text already has one, and other input is refused once two
 * decimals are present.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.text.InputFilter;
import android.text.Spanned;

final class DecimalCommaFilter implements InputFilter {

	@Override	
	public CharSequence filter(CharSequence text, int start, int end,
			    Spanned destination, int dstart, int dend) {
		CharSequence returnvalue = null;

		if (text.toString().equals(".") || text.toString().equals(",")) {
		     if (destination.toString().contains(",")) {
		    	 returnvalue = "";
		     } else {
		    	 returnvalue = ",";
		     }
		} else {
			if (destination.toString().contains(",")) {
		    	String[] decimals = destination.toString().split(",");

		    	// "12,34" splits into "12" and "34", so input is refused. "12," splits into one
		    	// element, so input is allowed.
		    	if ((decimals.length == 2) && (decimals[1].length() > 1)) {
		    		returnvalue = "";
		    	}

		    }		 
		 
		}

		return returnvalue;
    } 
	    
}
