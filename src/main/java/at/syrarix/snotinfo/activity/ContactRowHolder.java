/*
 * Per-row cache of the name, phone and delete-button views, kept in the row's tag.
 */
package at.syrarix.snotinfo.activity;

import android.widget.ImageButton;
import android.widget.TextView;

final class ContactRowHolder {
    TextView nameView;
    TextView phoneView;
    ImageButton deleteButton;
}
