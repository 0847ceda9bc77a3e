package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.MediaItem;

/** No-op default implementations of {@link PreloadManagerListener} callbacks. */
public final class t0_2 {

  /**
   * Neither method reads its arguments, so any listener, including null, is accepted.
   */
  public static void a(PreloadManagerListener listener, MediaItem mediaItem) {}

  public static void b(PreloadManagerListener listener, PreloadException e) {}
}
