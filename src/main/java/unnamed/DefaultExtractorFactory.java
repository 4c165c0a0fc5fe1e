/*
 * Singleton ExtractorsFactory that ignores the URI and header map. Each call returns a new
 * one-element array holding a new StreamExtractor.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class DefaultExtractorFactory implements ExtractorsFactory {

    public static final DefaultExtractorFactory INSTANCE;

    private DefaultExtractorFactory() {
    }

    @Override // unnamed.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = ExtractorDefaults.flags;
        return new Extractor[]{new StreamExtractor(0, null) };
    }

    static {
        INSTANCE = new DefaultExtractorFactory();
    }
}
