/*
 * Singleton factory that ignores the URI and map and returns a one-element array holding a
 * DefaultStreamExtractor built with 0.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * Factory that supplies a single extractor.
 */
public final class SingleExtractorFactory implements StreamExtractorFactory {

  public static final SingleExtractorFactory INSTANCE =
      new SingleExtractorFactory();

  private SingleExtractorFactory() {}

  @Override
  public final StreamExtractor[] createExtractors(Uri uri, Map map) {
    // Each call builds a new extractor and array, so callers never share an instance.
    return new StreamExtractor[] {new DefaultStreamExtractor(0)};
  }
}
