// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

import org.json.JSONObject;

public class SeekOptions {
    public boolean seekToInfinite;
    public long position;
    public int resumeState;
    public JSONObject customData;
}
