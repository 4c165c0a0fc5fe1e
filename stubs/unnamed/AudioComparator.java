// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import java.util.Comparator;

public class AudioComparator implements Comparator {
    public static final AudioComparator INSTANCE = null;

    @Override
    public int compare(Object p0, Object p1) {
        return 0;
    }
}
