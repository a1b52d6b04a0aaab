/*
 * Editor action listener that consumes only IME_ACTION_UNSPECIFIED and lets every other action id
 * go to default handling.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class ImeActionConsumer implements TextView.OnEditorActionListener {
	
	@Override 
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    	boolean consumed = false;
        
        switch (actionId) {
        	case EditorInfo.IME_ACTION_UNSPECIFIED:
                consumed = true;
                break;
        }

        return consumed;
    }
}
