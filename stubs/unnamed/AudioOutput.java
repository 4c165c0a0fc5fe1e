// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import java.util.concurrent.ExecutorService;

public class AudioOutput {
    public static final Object releaseExecutorLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;
}
