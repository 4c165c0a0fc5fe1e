// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import java.util.HashMap;

public class AdMediaPlayerView {
    public static HashMap stateMap;

    public VideoCommandHost eventSink;

    public Object bitrate;

    public PlayerViewListener viewListener;
}
