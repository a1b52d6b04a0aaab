/*
 * Holds a row's label view so that adapters can fetch it from the row's tag instead of searching
 * the layout.
 */
package at.syrarix.snotinfo.activity;

import android.widget.TextView;

public class ViewHolder {
    public TextView label;
}
