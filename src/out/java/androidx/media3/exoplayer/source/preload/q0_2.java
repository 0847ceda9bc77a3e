/*
 * Holds empty static bodies for five pre-cache listener callbacks, each taking the listener first
 * and then that callback's own arguments, so a listener method can forward here to ignore the
 * event.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

import java.io.IOException;

/** No-op default implementations of {@link PreCacheHelper.Listener} callbacks. */
public final class q0_2 {

  public static void a(
      PreCacheHelper.Listener listener, MediaItem mediaItem, IOException e) {}

  public static void b(
      PreCacheHelper.Listener listener, MediaItem mediaItem) {}

  /**
   * All progress values are dropped, and nothing is kept between calls.
   */
  public static void c(
      PreCacheHelper.Listener listener,
      MediaItem mediaItem,
      long preloadLengthMs,
      long bytesCached,
      float progress) {}

  public static void d(
      PreCacheHelper.Listener listener, MediaItem mediaItem, IOException e) {}

  public static void e(
      PreCacheHelper.Listener listener,
      MediaItem oldMediaItem,
      MediaItem newMediaItem) {}
}
