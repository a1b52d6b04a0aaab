/*
 * Input filter for a 12 digit account number. When the twelfth character is typed at index 11, it
 * rewrites the field as the old text plus that character, a dash and the check digit from
 * ViewUtils.calculateCheckDigit. Once 14 characters are present, further typing is refused;
 * newlines are always refused.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

final class AccountNumberFilter implements InputFilter {
	final EditText editText;
	
	AccountNumberFilter(EditText editText) {
		this.editText = editText;
	}
	
	@Override	 
	public CharSequence filter(CharSequence text, int start, int end,
			    Spanned destination, int dstart, int dend) {
	     
		CharSequence returnvalue = null;
	   
		if (!text.equals("\n")) {
			if (dstart == 11 && !text.equals("")) {
				String etxt = (destination.toString()) + text.toString();
				String checksum = ViewUtils.calculateCheckDigit(etxt);

				if(!(checksum.equalsIgnoreCase(""))) {
					etxt += "-" + checksum;
					editText.setText(etxt);
					// Puts the cursor after the check digit: 11 old characters plus the typed
					// digit, the dash and the check digit make 14.
					editText.setSelection(destination.length() + 3);
				}
			} else if (destination.length() == 14 && !text.equals("")) {
				returnvalue = ((text.length() < 1) ? destination.subSequence(dstart,  dend) : "");
			} 
		} else {
			returnvalue = ((text.length() < 1) ? destination.subSequence(dstart,  dend) : "");
		}
		
		return returnvalue;
	 } 
	    
}
