// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Future;

public abstract class ForwardingFutureBase {
    public abstract Object getValue();

    public abstract Future asFuture();

    public abstract ListenableFuture getListenableFuture();
}
