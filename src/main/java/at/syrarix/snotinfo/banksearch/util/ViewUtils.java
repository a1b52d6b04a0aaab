package at.syrarix.snotinfo.banksearch.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import at.syrarix.snotinfo.SvapApplication;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ViewUtils {

	public static View inflateView(Context context, int viewResId) {
    	// Inflates with a null parent, so the root's layout params are ignored until the view is
    	// added to a parent.
    	return LayoutInflater.from(context).inflate(viewResId, null);  
    }
    
    /**
     * Indicates if the view identified to the given viewid is visible on the given activity.
     */
    public static Boolean isViewVisible(int viewId, Activity activity) {
    	try {
    		return !(activity.findViewById(viewId).getVisibility() == View.GONE);
    	} catch (Exception e) {
    		return false;
    	}
    }
    
    /**
     * Every key and value must be a String, or a ClassCastException is thrown.
     */
    public static void startActivityWithExtras(Activity fromActivity, Class toActivityClass, HashMap extras, int requestCode) {
		Intent intent = new Intent(fromActivity, toActivityClass);
		Set keys = extras.keySet();
		for (Iterator i = keys.iterator(); i.hasNext();) {
		    String key = (String) i.next();
		    intent.putExtra(key, (String) extras.get(key));
		}
		fromActivity.startActivityForResult(intent, requestCode);	 		
    }

    /**
     * Always starts the activity with request code 0.
     */
    public static void startActivityWithExtras(Activity fromActivity, Class toActivityClass, Map extras) {
		Intent intent = new Intent(fromActivity, toActivityClass);
		Set keys = extras.keySet();
		for (Iterator i = keys.iterator(); i.hasNext();) {
		    String key = (String) i.next();
		    intent.putExtra(key, (String) extras.get(key));
		}

		fromActivity.startActivityForResult(intent, 0);
    } 
    
    // region ***** TEXT BOX INITIALIZATION *****    
    /**
     * Interprets the ENTER and TAB keys to be consumed and ignored.
     * Can be used in a multiline field to set it to a singleline field.

     * @param editText 			The field on which the ENTER and TAB keys should be consumed.
     */
    public static void consumeEnterKey(EditText editText) {
    	 // Replaces any existing key listener, so this cannot be combined with moveFocusOnEnter.
    	 editText.setOnKeyListener(new EnterKeyConsumer());
    }
    
    /**
     * Limits the field only to the references amount of lines and characters Per Line.
     * Can be used together with consumeEnterKey to provide user feedback.
     * 
     * @param editText 		The field for which the number of lines and characters per line  should be set. 
     * @param maxLines 		The maximum number of lines allowed
     * @param maxCharLine 	The maximum char count for each line.
     */
    public static void limitMultiLineInput (EditText editText, int maxLines, int maxCharLine) {
		// setFilters replaces all earlier filters. Only the last filter helper applied to a field
		// stays active.
		editText.setFilters(new InputFilter[] {
				new LineLimitFilter(editText, maxLines, maxCharLine)
		});	    	
    }
    
    /**
     * Moves the focus on ENTER or TAB from the given field to the next field,
     * or to the fallback field if the next field does not take the focus.
     * 
     * @param editText		The field on which ENTER and TAB are handled.
     * @param nextField		The field that should receive the focus.
     * @param fallbackField	The field focused if nextField does not take the focus; may be null.
     */
    public static void moveFocusOnEnter(EditText editText, EditText nextField, EditText fallbackField) {
		// Replaces any existing key listener on the field.
		editText.setOnKeyListener(new EnterKeyFocusListener(nextField, fallbackField));
    }    
    
    // endregion
    
    // region ***** FORM ENTRY FILTERS *****
    
    
    /**
     * Inserts the separator automatically when typing at the given position
     * and limits the field to the given length.
     * 
     * @param editText  	the view to be set the filter to.
     * @param separator 	the separator to be used
     * @param position  	on which position the separator should always be set
     * @param maxLength 	the maxlength of the field
     * 
     */
    public static void addSeparatorFilter(EditText editText, String separator, int position, int maxLength) {
		editText.setFilters(new InputFilter[] {
				new SeparatorInsertFilter(position, separator, editText, maxLength)
		});
    }
     
    
    // region ***** OTHERS *****
    
    
    /**
     * Ensures to show all the collapsed list elements of a ScrollableList. To be called after the adapter has been set.
     * 
     * @param scrollableList  The list to be modifies
     */
    public static void setListViewHeightToContent(ListView scrollableList) {
        ListAdapter listAdapter = scrollableList.getAdapter(); 
        if (listAdapter == null) {
            // pre-condition
            return;
        }

    	int screenWidth = SvapApplication.getInstance().getScreenWidthPx();

        int totalHeight = 0;
        
        for (int i = 0, m = listAdapter.getCount(); i < m; i++) {
            // Passing a null convertView makes the adapter build a fresh view for each
            // measurement.
            View listItem = listAdapter.getView(i, null, scrollableList);
            // Rows wrap at the screen width, and each takes the height it needs there.
            listItem.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = scrollableList.getLayoutParams();
        // n items have n - 1 dividers, e.g. 5 items with 2 px dividers add 8 px; no items have none.
        int sumSeparatorHeights = scrollableList.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1);
        params.height = totalHeight + sumSeparatorHeights + scrollableList.getPaddingBottom() + scrollableList.getPaddingTop();
        scrollableList.setLayoutParams(params);
        scrollableList.requestLayout();
    }
    
   
    
    /**
     * Returns the modulo 11 check digit of a 12 digit account number ("X" for 10),
     * or an empty string if the input is not a 12 digit number.
     */
    static String calculateCheckDigit(String accountNumber) {
    	if(accountNumber.length() != 12) return "";
    	
    	String ret="";
    		    	
		try {
			// A NumberFormatException from non-numeric input yields an empty string.
			long kontonummer=Long.valueOf(accountNumber);
			if(kontonummer % 11 == 10) {
				ret = "X";
			}
			else {
				ret = String.valueOf((kontonummer % 11));
			}
		}
		
		catch (NumberFormatException e){
			return "";
		}
		
		return ret;  		
    }
    /**
     * Blocks all typed input and deletions in the field the view is applied to 
     * @param editText  view to apply the filter to
     */
    
    public static void blockTextInput(EditText editText) {
		editText.setFilters(new InputFilter[] {
				new BlockAllInputFilter()
		});     
    }
    
    /**
     * Sets the filter to permit only decimal amounts, which are expected to be
     * applied by the user through a comma.
     * @param editText  	the view to apply the filter to
     */
    public static void applyAmountFilters(EditText editText) {
		// Filters run in order. A typed '.' is already turned into ',' before AutoCommaFilter sees
		// it.
		editText.setFilters(new InputFilter[] {
				new DecimalCommaFilter(), 
				new AutoCommaFilter(editText)
		});                
    } 
    
    
    /**
     * Expects the user to enter a 12 digit account number and appends a dash and the check digit.
     * @param editText 	the view to apply the filter to
     */
    public static void applyAccountNumberFilter(EditText editText) {
		editText.setFilters(new InputFilter[] {
				new AccountNumberFilter(editText)
		}); 
    }
    
    /**
     * Consumes unspecified editor actions on the field.
     * @param editText 	the view to apply the listener to
     */
    public static void consumeEditorAction(EditText editText) {
    	// Returns true only for IME_ACTION_UNSPECIFIED. Other actions such as DONE keep their
    	// default handling.
    	editText.setOnEditorActionListener(new ImeActionConsumer());
    }
    // endregion ***** FORM ENTRY FILTERS *****
}
