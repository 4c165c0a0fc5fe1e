// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.io.InputStreamReader;

public class ReaderUtils {
    public static <T> T read(Object p0) {
        return null;
    }
}
