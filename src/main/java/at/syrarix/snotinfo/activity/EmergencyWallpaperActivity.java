package at.syrarix.snotinfo.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import at.syrarix.snotinfo.R;

import java.io.IOException;

/**
 * An activity with a screen where the user may preview the emergency wallpaper (i.e. screen 3)
 * and confirm setting it.
 */
public class EmergencyWallpaperActivity extends BaseSvapActivity {
    private ViewGroup root;
    private TextView personalNameView, contactNameView, contactPhoneView, bloodGroupView, allergyView,
            allergyLabelView, bloodGroupLabelView;
    private Bundle extras;
    private AlertDialog confirmDialog;
    private final Paint paint = new Paint();

    final void setWallpaperFromPreview() {
        // The bitmap takes the launcher's desired wallpaper size, or the screen size while no
        // launcher has set one (0), since createBitmap requires both values to be positive. The
        // screen-sized layout is centred horizontally and shifted down
        // by the screen height minus the root height. For example, a 2160 px wallpaper on a 1080
        // px screen gives an x offset of 540.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        int wallpaperWidth = getWallpaperDesiredMinimumWidth();
        int wallpaperHeight = getWallpaperDesiredMinimumHeight();
        if (wallpaperWidth <= 0 || wallpaperHeight <= 0) {
            wallpaperWidth = width;
            wallpaperHeight = height;
        }

        Bitmap b = Bitmap.createBitmap(wallpaperWidth, wallpaperHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(this.getResources().getColor(R.color.wallpaper_bg));
        c.translate((wallpaperWidth - width) / 2, height - root.getHeight());
        root.draw(c); /* original scale */
        try {
            setWallpaper(b);
            Toast.makeText(this, R.string.imnotfall_message_wallpaper_set, 1500).show();
        } catch (IOException e) {
            root.setVisibility( View.GONE );
            Toast.makeText(this, R.string.imnotfall_message_wallpaper_set_failed, 1500).show();
        }
        // Finishes whether or not setting the wallpaper succeeded.
        this.finish();
    }

    public void refreshPreview() {
        // Concatenation turns whatever object the extra holds, such as the form's Editable, into a
        // String.
        personalNameView.setText("" + extras.get("ei_personal_name"));
        contactNameView.setText("" + extras.get("ei_contact_name"));
        contactPhoneView.setText("" + extras.get("ei_contact_phone"));
        bloodGroupView.setText("" + extras.get("ei_blood_group"));
        allergyView.setText("" + extras.get("ei_allergy_name"));
        // INVISIBLE instead of GONE keeps the label's space, so the other lines do not shift when
        // a value is empty.
        bloodGroupLabelView.setVisibility(TextUtils.isEmpty(bloodGroupView.getText()) ?
                View.INVISIBLE : View.VISIBLE);
        allergyLabelView.setVisibility(TextUtils.isEmpty(allergyView.getText()) ?
                View.INVISIBLE : View.VISIBLE);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Measured and laid out at the full screen size so the drawing into the bitmap matches the
        // preview.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());

        // The question stays open while the user is away, so a return does not ask again.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setMessage(getResources().getString(R.string.imnotfall_message_wallpaper_set_confirm))
                .create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE,
                getResources().getString(R.string.button_ok), new WallpaperConfirmListener(this, dialog));
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                getResources().getString(R.string.button_cancel), new DialogCancelListener(this, dialog));
        dialog.setOnDismissListener(new FinishOnDismissListener(this));

        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        // The dialog is pinned to the top so the preview underneath stays visible.
        wmlp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

        dialog.getWindow().setAttributes(wmlp);
        dialog.show();
        confirmDialog = dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the saved-state bundle is read instead of the intent extras.
        extras = (savedInstanceState == null) ? getIntent().getExtras() : savedInstanceState;
        setContentView(R.layout.screen_emergency_wp_preview);

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.imnotfall_title);
        }

        // root is the activity's content frame, which holds the inflated preview layout.
        root = (ViewGroup)findViewById(android.R.id.content);
        personalNameView = (TextView)findViewById(R.id.inwpPersonalName);
        contactNameView = (TextView)findViewById(R.id.inwpContactName);
        contactPhoneView = (TextView)findViewById(R.id.inwpContactPhone);
        bloodGroupView = (TextView)findViewById(R.id.inwpBloodGroup);
        allergyView = (TextView)findViewById(R.id.inwpAllergy);
        allergyLabelView = (TextView)findViewById(R.id.inwpAllergyLabel);
        bloodGroupLabelView = (TextView)findViewById(R.id.inwpBloodGroupLabel);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putAll(extras);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen rebuilds the preview and shows the
        // dialog again unless it is still open.
        refreshPreview();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
