/*
 * Contract with three operations: read from a SampleInput at a position, seek to a time, and
 * update a track's cursor time.
 */
package unnamed;

import java.io.IOException;

public interface SampleTrackHandler {

    boolean readFrom(SampleInput input, long position) throws IOException;

    void seekTo(long timeUs);

    void updateCursor(int trackIndex, long timeUs);
}
