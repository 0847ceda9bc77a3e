/*
 * Creates extractors from FragmentedMp4Extractor.b() and routes the other factory methods to the
 * shared helper class, which stores nothing and returns this factory from each setter.
 */
package androidx.media3.extractor.mp4;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class b_2 implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return FragmentedMp4Extractor.b();
  }

  @Override
  public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(
    int flags) {
    // The helper is named by its full package because this package declares its own f_2, a factory
    // class, which the bare name would pick.
    return androidx.media3.extractor.f_2.b(this, flags);
  }

  @Override
  public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean
      textTrackTranscodingEnabled) {
    return androidx.media3.extractor.f_2.c(
      this, textTrackTranscodingEnabled);
  }

  @Override
  public ExtractorsFactory setParseHagcMetadata(boolean parseHagcMetadata) {
    return androidx.media3.extractor.f_2.d(this, parseHagcMetadata);
  }

  @Override
  public ExtractorsFactory setSubtitleParserFactory(SubtitleParser.Factory subtitleParserFactory) {
    return androidx.media3.extractor.f_2.e(this, subtitleParserFactory);
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
    // The URI and headers are ignored, so the same extractors as createExtractors() result.
    return androidx.media3.extractor.f_2.a(this, uri, responseHeaders);
  }

}
