// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Handler;
import java.util.concurrent.Executor;

public class PostingExecutor implements Executor {
    public PostingExecutor(Handler p0) {
    }

    @Override
    public void execute(Runnable p0) {
    }
}
