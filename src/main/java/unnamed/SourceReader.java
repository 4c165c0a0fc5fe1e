/*
 * Contract for reading a source: open by DataSpec returning a long, expose the response, and seek
 * to a position.
 */
package unnamed;

import java.io.IOException;

public interface SourceReader {

    long open(DataSpec dataSpec) throws IOException;

    SourceResponse getResponse();

    void seekTo(long position);
}
