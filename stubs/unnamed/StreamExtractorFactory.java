// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.net.Uri;
import java.util.Map;

public interface StreamExtractorFactory {
    StreamExtractor[] createExtractors(Uri uri, Map map);
}
