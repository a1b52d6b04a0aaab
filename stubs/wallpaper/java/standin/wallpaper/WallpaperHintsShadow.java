/*
 * Stand-in for the system wallpaper service's desired-size hints: a launcher suggests the size
 * and WallpaperManager reports it back. Robolectric's wallpaper service drops the suggestion and
 * reports 0. Like the system service, it keeps one size for all WallpaperManager instances;
 * wallpapers themselves are kept by Robolectric's ShadowWallpaperManager.
 */
package standin.wallpaper;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

@Implements(WallpaperManager.class)
public class WallpaperHintsShadow extends ShadowWallpaperManager {
    private static int desiredWidth;
    private static int desiredHeight;

    /**
     * Stores any values, even zero or negative, which Android's wallpaper service rejects with
     * IllegalArgumentException.
     */
    @Implementation
    protected void suggestDesiredDimensions(int minimumWidth, int minimumHeight) {
        desiredWidth = minimumWidth;
        desiredHeight = minimumHeight;
    }

    @Implementation
    protected int getDesiredMinimumWidth() {
        return desiredWidth;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return desiredHeight;
    }
}
