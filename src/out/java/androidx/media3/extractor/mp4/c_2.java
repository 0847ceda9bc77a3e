/*
 * Creates fragmented MP4 extractors with a subtitle parser factory fixed at construction, passing
 * the stored value to FragmentedMp4Extractor.a() on each createExtractors() call. The remaining
 * methods forward to the shared androidx.media3.extractor.f_2 helpers, which return this instance
 * untouched.
 */
package androidx.media3.extractor.mp4;

import android.net.Uri;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.text.SubtitleParser;

import java.util.Map;

/** An {@link ExtractorsFactory} backed by {@link FragmentedMp4Extractor}. */
public final class c_2 implements ExtractorsFactory {

  /**
   * Set once by the constructor; setSubtitleParserFactory does not replace it, so the constructor
   * argument is used for every batch of extractors.
   */
  public final SubtitleParser.Factory a;

  public c_2(
      SubtitleParser.Factory subtitleParserFactory) {
    this.a = subtitleParserFactory;
  }

  @Override
  public final Extractor[] createExtractors() {
    return FragmentedMp4Extractor.a(a);
  }

  @Override
  public ExtractorsFactory experimentalSetCodecsToParseWithinGopSampleDependencies(
    int flags) {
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
    // URI and headers are ignored, so the result matches createExtractors() and uses the same
    // stored parser factory.
    return androidx.media3.extractor.f_2.a(this, uri, responseHeaders);
  }
}
