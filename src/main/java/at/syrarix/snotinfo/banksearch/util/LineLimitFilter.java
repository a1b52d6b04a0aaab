/*
 * Limits a multi-line field to maxLines lines of charsPerLine characters. Newlines are added by
 * rewriting the field with setText, after which the typed input itself is refused. For example,
 * with 3 lines of 10, the 11th character starts a new line and typing stops at 30 characters, not
 * counting newlines.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

final class LineLimitFilter implements InputFilter { 			
	final EditText editText;
	final int maxLines;
	final int charsPerLine;

	LineLimitFilter(EditText editText, int maxLines, int charsPerLine) {
		this.editText = editText;
		this.maxLines = maxLines;
		this.charsPerLine = charsPerLine;
	}
	
	@Override
	public CharSequence filter (CharSequence text, int start, int end, 
	        Spanned destination, int dstart, int dend) {
	    CharSequence ret = null;
	    
	    String etxt = destination.toString();
	    String[] textLines = etxt.split("\\n");
	    String line;
	    // Counts laid-out lines, wrapped ones included, so it can differ from textLines.length;
	    // split also drops trailing empty lines.
	    int lines = editText.getLineCount();

	    if (text.equals("\n")) {
	        // A newline is added only after some text and while below maxLines. In every case the
	        // typed newline itself is then refused.
	        if (dstart >0 && lines < maxLines) {
	        	etxt = (destination.toString()) + "\n";
	            editText.setText(etxt);
	            editText.setSelection(etxt.length());
	        }
	    } else if (textLines.length == lines) {
	        line = textLines[lines-1];
	        
	        // A full last line, e.g. 10 or 20 characters for charsPerLine 10, pushes the next
	        // character onto a new line. At maxLines the character is dropped.
	        if (dstart > 0 && (line.trim().length() > 0) && (line.length() % charsPerLine) == 0 && !text.equals("")) {
	            if (lines < maxLines) {
	                etxt = (destination.toString()) + "\n" + text.toString();
	                editText.setText(etxt);
	                editText.setSelection(etxt.length());
	            }
	        } else if ((destination.toString().replaceAll("\\n","").length() >= maxLines * charsPerLine) 
	        		&& text.length() != 0)
	            ;
	        else {
	            // Neither rule applies, so null keeps the insertion as typed.
	            return ret;
	        }
	    } else if ((destination.toString().replaceAll("\\n","").length() >= maxLines * charsPerLine
	    		) && text.length() != 0)
	        ;
	    else
	        return ret;

	    if (text.length() < 1)
	        ret = destination.subSequence(dstart, dend);
	    else
	        ret = "";

	    return  ret;
    }
}
