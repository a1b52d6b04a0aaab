/*
 * Stand-in for android.app.wallpaper.WallpaperDescription, a class of Android 16 that the SDK 35
 * runtime lacks. Robolectric's ShadowWallpaperManager names it in method signatures, so that
 * shadow cannot load without it. Nothing calls a member of it.
 */
package android.app.wallpaper;

/**
 * Has no members, unlike Android's class.
 */
public final class WallpaperDescription {
}
