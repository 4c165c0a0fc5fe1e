/*
 * Reached only through INSTANCE; each createExtractors call returns a new one-element array with a
 * fresh DefaultExtractor, whatever the uri and map.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

/** Factory for {@link DefaultExtractor}. */
public final class DefaultExtractorsFactory implements ExtractorsFactory {

  public static final DefaultExtractorsFactory INSTANCE = new DefaultExtractorsFactory();

  private DefaultExtractorsFactory() {}

  @Override
  public final Extractor[] createExtractors(Uri uri, Map map) {
    int extractorFlags = ExtractorFlags.DEFAULT;
    return new Extractor[] {
      new DefaultExtractor()
    };
  }
}
