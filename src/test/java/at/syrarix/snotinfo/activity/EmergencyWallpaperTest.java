/*
 * Exercises the emergency wallpaper flow from the start menu through the info page, the details
 * form and the preview that sets the system wallpaper. Each test builds the activities itself.
 * next follows the intent the previous screen started, and submit fills and sends the form and
 * returns the preview. setWallpaper confirms the preview's dialog, then checks the resulting
 * bitmap's size and that something besides the background colour was drawn. Wallpaper state is
 * read from Robolectric's shadow of WallpaperManager.
 */
package at.syrarix.snotinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import at.syrarix.snotinfo.AppTestCase;
import at.syrarix.snotinfo.R;
import standin.wallpaper.WallpaperHintsShadow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperHintsShadow.class)
public class EmergencyWallpaperTest extends AppTestCase {
    /**
     * Form fields in the order fill expects its values: personal name, contact name, contact
     * phone, blood group, allergy.
     */
    private static final int[] FIELDS = {R.id.personalNameText, R.id.contactNameText,
            R.id.contactPhoneText, R.id.bloodGroupText, R.id.allergyText};

    /**
     * Both are fetched when the test instance is created; JUnit makes a new instance for every
     * test method.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final WallpaperManager wallpapers = WallpaperManager.getInstance(app);

    @Test
    public void infoPageOpensTheForm() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.emergencyWpMenuBut).performClick();
        // next asserts that the started intent targets EmergencyInfoActivity before building the
        // screen from it.
        Activity info = next(start, EmergencyInfoActivity.class).get();
        WebView page = info.findViewById(R.id.infoWebView);
        // The page is expected to load from the app's assets through a file URL.
        assertEquals("file:///android_asset/INPage.html", shadowOf(page).getLastLoadedUrl());

        info.findViewById(R.id.submitButton).performClick();
        next(info, EmergencyInfoFormActivity.class);
    }

    @Test
    public void missingNameAndTooLongTextAreRefused() {
        Activity form = Robolectric.buildActivity(EmergencyInfoFormActivity.class).setup().get();
        // Only the personal name is empty, so the empty-field error is expected on that field.
        fill(form, "", "Karl Berger", "0664 1234567", "0+", "Penicillin");
        tap(form, R.id.submitButton);
        assertEquals(app.getString(R.string.error_field_empty), error(form, R.id.personalNameText));
        // A refused submit starts nothing.
        assertNull(shadowOf(form).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.bloodGroupText)).setText("0 Rhesus positiv, Kell negativ");
        // The too-long error is expected from setting the blood group text alone, without another
        // click, and the submit button must become disabled by it.
        assertEquals(app.getString(R.string.imnotfall_message_error_text_too_long),
                error(form, R.id.bloodGroupText));
        assertFalse(form.findViewById(R.id.submitButton).isEnabled());
    }

    @Test
    public void twoSetsOfDetailsBecomeTheWallpaperInTurn() {
        wallpapers.suggestDesiredDimensions(640, 480); // as a launcher does
        Bitmap first = setWallpaper(640, 480, "Anna Berger", "Karl Berger", "0664 1234567", "0+", "Penicillin");

        // A fresh form is expected to show the details saved by the first submit.
        ActivityController<EmergencyInfoFormActivity> again =
                Robolectric.buildActivity(EmergencyInfoFormActivity.class).setup();
        assertEquals("Anna Berger", text(again.get(), R.id.personalNameText));
        assertEquals("Penicillin", text(again.get(), R.id.allergyText));
        // Empty blood group and allergy values are accepted.
        Bitmap second = setWallpaper(640, 480, "Jan Novak", "Eva Novak", "0777 123456", "", "");

        // Different details must draw different wallpapers, which shows the second set replaced
        // the first.
        assertFalse(first.sameAs(second));
    }

    @Test
    public void withoutALauncherHintTheWallpaperHasTheScreenSize() {
        wallpapers.suggestDesiredDimensions(0, 0); // no launcher has suggested a size
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // setWallpaper then asserts that the bitmap matches the display's pixel size.
        setWallpaper(screen.widthPixels, screen.heightPixels, "Anna Berger", "Karl Berger", "0664 1234567", "0+", "Penicillin");
    }

    @Test
    public void previewKeepsTheDetailsWhenRecreatedAndCancelSetsNoWallpaper() {
        // recreate rebuilds the preview as on a configuration change; the personal name must still
        // show afterwards.
        ActivityController<EmergencyWallpaperActivity> preview =
                submit("Anna Berger", "Karl Berger", "0664 1234567", "0+", "Penicillin").recreate();
        assertEquals("Anna Berger", text(preview.get(), R.id.inwpPersonalName));
        // left and back while the question is open: the same question, no second one on top
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        preview.pause().stop().start().resume();
        assertSame(question, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(question.isShowing());

        // Cancelling uses the negative button. After the main looper runs, the preview must be
        // finishing and no system wallpaper bitmap may exist.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(preview.get().isFinishing());
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }

    /** Fills and submits the form, confirms the preview and returns the wallpaper of the given size it set. */
    private Bitmap setWallpaper(int width, int height, String... values) {
        EmergencyWallpaperActivity preview = submit(values).get();
        // The latest dialog is the preview's confirmation question, checked by its message before
        // it is accepted.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.imnotfall_message_wallpaper_set_confirm),
                shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs whatever the positive button queued on the main looper, so the toast, the finish
        // and the wallpaper are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(R.string.imnotfall_message_wallpaper_set), ShadowToast.getTextOfLatestToast());
        assertTrue(preview.isFinishing());
        Bitmap wallpaper = shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(width, wallpaper.getWidth());
        assertEquals(height, wallpaper.getHeight());
        int background = app.getResources().getColor(R.color.wallpaper_bg);
        // The scan stops at the first pixel whose colour differs from the background; a wallpaper
        // of background colour only fails the test.
        boolean drawn = false;
        for (int x = 0; x < width && !drawn; x++) {
            for (int y = 0; y < height && !drawn; y++) {
                drawn = wallpaper.getPixel(x, y) != background;
            }
        }
        assertTrue(drawn);
        return wallpaper;
    }

    /** Fills the form, submits it and leaves it as the preview comes up. */
    private ActivityController<EmergencyWallpaperActivity> submit(String... values) {
        ActivityController<EmergencyInfoFormActivity> form =
                Robolectric.buildActivity(EmergencyInfoFormActivity.class).setup();
        fill(form.get(), values);
        tap(form.get(), R.id.submitButton);
        ActivityController<EmergencyWallpaperActivity> preview = next(form.get(), EmergencyWallpaperActivity.class);
        // The form is paused and stopped as Android would do when the preview covers it, so the
        // form's own leave-time work runs before the preview is used.
        form.pause().stop();
        return preview;
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The new screen is built from the captured intent, so it receives the extras the previous
        // screen put in it.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Clicks a button as a user's tap would, which an enabled button alone takes. */
    private static void tap(Activity activity, int id) {
        // performClick fires the listener even on a disabled view, so this assertion keeps a
        // disabled button from being clicked as if tapped.
        assertTrue(activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
    }

    private static void fill(Activity form, String... values) {
        // Needs at least as many values as FIELDS; extra values are ignored.
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) form.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((EditText) activity.findViewById(id)).getError();
        // Null when the field shows no error.
        return error == null ? null : error.toString();
    }
}
