// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class OutputFormat {
    public static final OutputFormat DEFAULT = null;
}
