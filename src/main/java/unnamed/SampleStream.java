package unnamed;

public interface SampleStream {

    boolean isReady();

    void maybeThrowError();

    int readData(FormatHolder formatHolder, SampleBuffer buffer, int readFlags);

    int skipData(long positionUs);
}
