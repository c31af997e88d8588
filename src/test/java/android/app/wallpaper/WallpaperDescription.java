package android.app.wallpaper;

/**
 * Host stand-in: Robolectric 4.18's ShadowWallpaperManager names this Android 16 class in methods
 * for that level, and the SDK 35 runtime the host runs lacks it, so WallpaperManager could not load
 * at all. Only its name is needed; nothing on SDK 35 creates one.
 */
public final class WallpaperDescription {
}
