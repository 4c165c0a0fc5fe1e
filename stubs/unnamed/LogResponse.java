// Stand-in for Google datatransport's parsed log response (not served).
package unnamed;

import java.io.Reader;

public class LogResponse {
    public long waitMillis;

    public static LogResponse parse(Reader reader) {
        return null;
    }
}
