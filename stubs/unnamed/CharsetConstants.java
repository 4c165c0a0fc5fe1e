// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.nio.charset.Charset;

public class CharsetConstants {
    public static java.nio.charset.Charset REQUEST_CHARSET;
}
