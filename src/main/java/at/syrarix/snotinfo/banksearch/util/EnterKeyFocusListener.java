/*
 * Key listener that, on ENTER or TAB key-down, consumes the key and moves focus to nextField. If
 * nextField refuses focus, it focuses fallbackField when one was given. Other keys pass through
 * unconsumed.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class EnterKeyFocusListener implements View.OnKeyListener {
	final EditText nextField;
	final EditText fallbackField;
    
    EnterKeyFocusListener (EditText nextField, EditText fallbackField) {
    	this.nextField = nextField;
    	this.fallbackField = fallbackField;
    }
    
    @Override 
    public boolean onKey(View v, int keyCode, KeyEvent event) {	// KEYCODE_ENTER or KEYCODE_TAB
    	boolean consumed = false;
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && 
        	((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {        	
        	// The key is consumed even when neither field takes focus, so it never reaches the
        	// field.
        	consumed = true;
        	
        	// Focus the first field, falling back to the second one
        	if (!nextField.requestFocus() && fallbackField != null) {
        		fallbackField.requestFocus();
        	}
        } 
        
        return consumed;
    }  

}
