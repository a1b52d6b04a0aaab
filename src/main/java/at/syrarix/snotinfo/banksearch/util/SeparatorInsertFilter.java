/*
 * Input filter that inserts separator before a character typed at index position, by rewriting the
 * field with setText. It refuses typing once maxLength characters are present, always refuses
 * newlines, and lets deletions pass.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

final class SeparatorInsertFilter implements InputFilter {
	final int position;
	final String separator;
	final EditText editText; 
	final int maxLength;
	
	SeparatorInsertFilter(int position, String separator, EditText editText, int maxLength) {
		this.position = position;
		this.separator = separator;
		this.editText = editText;
		this.maxLength = maxLength;
	}
	
	@Override 
	public CharSequence filter (CharSequence text, int start, int end, Spanned destination, int dstart, int dend) {
		CharSequence returnvalue = null;
	   
	    if (!text.equals("\n")) {
	    	if (dstart == position && !text.equals("")) {
	    		String etxt = (destination.toString()) + separator + text.toString();
	    		editText.setText(etxt);
	    		// For position 4 and "-", typing 5 after "1234" gives "1234-5" with the cursor at
	    		// 6. The +2 matches only a one-character separator.
	    		editText.setSelection(destination.length() + 2);
	    	} else if (destination.length() == maxLength && !text.equals("")) {
	    		returnvalue = ((text.length() < 1) ? destination.subSequence(dstart, dend) : "");
	    	} 
	    }
	    else {
	    	// A newline has length 1, so it always gets the empty string and is refused.
	    	returnvalue = ((text.length() < 1) ? destination.subSequence(dstart, dend) : "");
	    }

	    return returnvalue;
	} 
	    
}
