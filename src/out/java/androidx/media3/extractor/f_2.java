/*
 * Provides the shared behaviour that the extractor factories here delegate to. Each setter helper
 * ignores its option and returns the factory it was given, and a() drops the URI and headers and
 * calls that factory's no-argument createExtractors(), so a factory only needs to supply that one
 * method.
 */
package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.common.util.ExperimentalApi;
import androidx.media3.extractor.text.SubtitleParser;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;

public final class f_2 {

  // Forces initialization of ExtractorsFactory.EMPTY.
  static {
    ExtractorsFactory factory = ExtractorsFactory.EMPTY;
  }

  /** Returns zero length array. */
  public static Extractor[] f() {
    // A new array is made on each call, and its length of zero means the caller gets no extractor.
    return new Extractor[0];
  }

  /** Returns the same as {@link ExtractorsFactory#createExtractors()} of the given factory. */
  public static Extractor[] a(
      ExtractorsFactory extractorsFactory, Uri uri, Map responseHeaders) {
    // A factory's no-argument createExtractors() must not route through this method, or the two
    // calls would recurse without end.
    return extractorsFactory.createExtractors();
  }

  /**
   * No-op; {@code flags} is ignored.
   *
   * @return The given factory.
   */
  @ExperimentalApi
  @CanIgnoreReturnValue
  public static ExtractorsFactory b(
      ExtractorsFactory extractorsFactory, int flags) {
    return extractorsFactory;
  }

  @Deprecated
  @ExperimentalApi
  @CanIgnoreReturnValue
  public static ExtractorsFactory c(
      ExtractorsFactory extractorsFactory, boolean textTrackTranscodingEnabled) {
    return extractorsFactory;
  }

  @CanIgnoreReturnValue
  public static ExtractorsFactory d(
      ExtractorsFactory extractorsFactory, boolean parseHagcMetadata) {
    return extractorsFactory;
  }

  public static ExtractorsFactory e(
      ExtractorsFactory extractorsFactory, SubtitleParser.Factory subtitleParserFactory) {
    return extractorsFactory;
  }
}
