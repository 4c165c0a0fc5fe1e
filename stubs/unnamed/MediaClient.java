// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

import java.util.List;

public class MediaClient {
    public List listeners;
    public Object callbacks;
    public final Object lock = new Object();
    public MediaControlChannel channel;
}
