// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class AudioUtil {
    public static int channelMaskFor(int p0) {
        return 0;
    }
}
