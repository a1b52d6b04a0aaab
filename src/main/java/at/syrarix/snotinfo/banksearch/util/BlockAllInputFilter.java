package at.syrarix.snotinfo.banksearch.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses every insertion by returning an empty string; for a deletion it returns the removed
 * span, so the old text stays unchanged.
 */
final class BlockAllInputFilter implements InputFilter {

	 @Override	
	 public CharSequence filter(CharSequence text, int start, int end,
	            Spanned destination, int dstart, int dend) {
		 	return ((text.length() < 1) ? destination.subSequence(dstart,  dend) : "");
	 }    
}
