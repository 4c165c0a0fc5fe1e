// Stand-in for Google datatransport's dropped-event record (not served).
package unnamed;

public class LogEventDropped {
    public static int code;
}
