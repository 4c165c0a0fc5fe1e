// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class DefaultStreamExtractor extends StreamExtractor {
    public DefaultStreamExtractor(int p0) {
        super(p0, null);
    }
}
