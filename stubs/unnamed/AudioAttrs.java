// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.media.AudioAttributes;

public class AudioAttrs {
    public PlatformAttributes getPlatformAttributes() {
        return null;
    }

    public static class PlatformAttributes {
        public AudioAttributes audioAttributes;
    }
}
