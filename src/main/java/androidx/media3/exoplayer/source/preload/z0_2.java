package androidx.media3.exoplayer.source.preload;

/** Default implementations of {@link PreloadMediaSource.PreloadControl} callbacks. */
public final class z0_2 {

  public static void a(
      PreloadMediaSource.PreloadControl preloadControl,
      PreloadMediaSource preloadMediaSource) {}

  /**
   * Always returns false, whatever either argument is.
   */
  public static boolean b(
      PreloadMediaSource.PreloadControl preloadControl,
      PreloadMediaSource preloadMediaSource) {
    return false;
  }
}
