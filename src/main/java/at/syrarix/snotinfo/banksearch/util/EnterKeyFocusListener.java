package at.syrarix.snotinfo.banksearch.util;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * On ENTER or TAB, moves focus away from the field the listener is attached to.
 */
final class EnterKeyFocusListener implements View.OnKeyListener {
	final EditText currentField;
	final EditText nextField;
    
    /**
     * The first argument is the field to focus and the second is the fallback, which may be null.
     */
    EnterKeyFocusListener (EditText currentField, EditText nextField) {
    	this.currentField = currentField;
    	this.nextField = nextField;
    }
    
    @Override 
    public boolean onKey(View v, int keyCode, KeyEvent event) {	// KEYCODE_ENTER or KEYCODE_TAB
    	boolean consumed = false;
        // Only key-down is consumed. The matching key-up returns false and passes on.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && 
        	((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {        	
        	consumed = true;
        	
        	// Focus the first field, falling back to the second one
        	if (!currentField.requestFocus() && nextField != null) {
        		nextField.requestFocus();
        	}
        } 
        
        return consumed;
    }  

}
