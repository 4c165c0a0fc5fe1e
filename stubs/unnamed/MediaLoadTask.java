// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class MediaLoadTask implements MetadataListener {
    public boolean seenMetadata;
    public long seekTimeUs;
    public LoadingPeriod period;
    public SampleOutput metadataOutput;
}
