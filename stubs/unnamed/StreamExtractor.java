// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class StreamExtractor implements Extractor {
    public StreamExtractor(int p0, Object p1) {
    }
}
