/*
 * Supplies fallback behaviour for two preload control callbacks, each given the control and the
 * source it concerns, so an implementation can forward a callback here instead of writing its own
 * body.
 */
package androidx.media3.exoplayer.source.preload;

/** Default implementations of {@link PreloadMediaSource.PreloadControl} callbacks. */
public final class PreloadControlDefaults {

  public static void onLoadedToTheEndOfSource(
      PreloadMediaSource.PreloadControl preloadControl,
      PreloadMediaSource preloadMediaSource) {}

  public static boolean onLoadingUnableToContinue(
      PreloadMediaSource.PreloadControl preloadControl,
      PreloadMediaSource preloadMediaSource) {
    return false;
  }
}
