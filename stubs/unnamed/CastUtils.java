// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

import java.util.regex.Pattern;

public class CastUtils {
    public static Pattern pattern;
}
