/*
 * Key listener that swallows ENTER and TAB key-down events, so the field never receives them.
 * Other keys and key-up events are not consumed.
 */
package at.syrarix.snotinfo.banksearch.util;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyConsumer implements View.OnKeyListener {

    @Override 
    public boolean onKey(View v, int keyCode, KeyEvent event) {	// KEYCODE_ENTER or KEYCODE_TAB
    	boolean consumed = false;
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && 
        	((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_TAB))) {        	
        	consumed = true;
        } 
        
        return consumed;
    }        	
}
