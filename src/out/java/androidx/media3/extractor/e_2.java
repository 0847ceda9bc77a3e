/*
 * Acts as a factory that yields no extractor: createExtractors() returns a zero-length array from
 * f_2.f(), and the URI-aware overload loops back to it through f_2.a.
 */
package androidx.media3.extractor;

import android.net.Uri;

import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class e_2 implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return f_2.f();
  }

  @Override
  public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(int flags) {
    // Like the other setters, returns this instance unchanged, so the factory stays empty whatever
    // flags or options are set.
    return f_2.b(this, flags);
  }

  @Override
  public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean enabled) {
    return f_2.c(this, enabled);
  }

  @Override
  public ExtractorsFactory setParseHagcMetadata(boolean parseHagcMetadata) {
    return f_2.d(this, parseHagcMetadata);
  }

  @Override
  public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
    return f_2.e(this, subtitleParserFactory);
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    return f_2.a(this, uri, responseHeaders);
  }
}
