// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public interface SequencedLoader {
    void reevaluateBuffer(long positionUs);

    long getBufferedPositionUs();

    long getNextLoadPositionUs();

    boolean continueLoading(LoadInfo loadingInfo);

    boolean isLoading();
}
