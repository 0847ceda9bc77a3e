/*
 * Builds FLAC extractors from FlacExtractor.a() and passes every other factory method to the
 * shared f_2 helpers, naming this instance as the factory. Because each helper hands back the
 * factory it received, the setters store nothing and a chain of calls always stays on this same
 * object.
 */
package androidx.media3.extractor.flac;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.f_2;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

public final class b_2 implements ExtractorsFactory {
  @Override
  public final Extractor[] createExtractors() {
    return FlacExtractor.a();
  }

  @Override
  public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(
    int flags) {
    return f_2.b(this, flags);
  }

  @Override
  public ExtractorsFactory experimentalSetTextTrackTranscodingEnabled(boolean
      textTrackTranscodingEnabled) {
    return f_2.c(
      this, textTrackTranscodingEnabled);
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
    // URI and response headers are discarded; the caller gets the same array that
    // createExtractors() would give.
    return f_2.a(this, uri, responseHeaders);
  }
}
