// Test support, not app code: Robolectric 4.18.1's WallpaperManager shadow names this Android 16
// class in methods it only uses there, and the SDK 35 jar lacks it, so WallpaperManager could
// not load under the tests. An empty class of that name lets it load.
package android.app.wallpaper;

/**
 * It must keep this package and name to be found when WallpaperManager loads.
 */
public final class WallpaperDescription {
}
