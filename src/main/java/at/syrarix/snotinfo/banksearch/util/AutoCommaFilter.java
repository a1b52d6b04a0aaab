/*
 * Amount filter that inserts a comma when a character other than a comma is typed at index 13 and
 * the text has no comma yet. It refuses typing once 16 characters are present and is paired with
 * DecimalCommaFilter by ViewUtils.applyAmountFilters.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

final class AutoCommaFilter implements InputFilter {
	final EditText editText;
	
	AutoCommaFilter(EditText editText) {
		this.editText = editText;
	}
	
	@Override	
	public CharSequence filter(CharSequence text, int start, int end,
			    Spanned destination, int dstart, int dend) {
		CharSequence returnvalue = null;
	   
		if (!text.equals("\n")) {
			// Insert the comma at position 13 automatically.
			if (dstart == 13 && !text.equals("") && !destination.toString().contains(",") 
					&& !text.toString().equalsIgnoreCase(",")) {
				String etxt = (destination.toString()) + "," + text.toString();
				editText.setText(etxt);
				// The cursor goes two past the old end, after the inserted comma and the typed
				// character.
				editText.setSelection(destination.length() + 2);
			} else if (destination.length() == 16 && !text.equals("")) {
				// Restricts all input to 16 chars.
				// User may still delete chars.
				returnvalue = ((text.length() < 1) ? destination.subSequence(dstart,  dend) : "");
			} 
		} else {
			// A newline has length 1, so it always gets the empty string and is refused.
			returnvalue = ((text.length() < 1) ? destination.subSequence(dstart,  dend) : "");
		}

		return returnvalue;
	 } 
	    
}
