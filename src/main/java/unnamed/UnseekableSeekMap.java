package unnamed;

/** An unseekable seek map with an unset duration. */
public final class UnseekableSeekMap extends StaticTimeline implements TimedSource {

    public UnseekableSeekMap() {
        // Unset duration, start position 0
        super(-9223372036854775807L, 0L);
    }

    @Override
    public final long getDataEndPosition() {
        // -1 reports that the end position of the data is not known.
        return -1L;
    }

    @Override
    public final long getTimeUs(long position) {
        // Every position maps to time 0, since seeking is not possible.
        return 0L;
    }
}
