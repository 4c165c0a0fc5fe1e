// Stand-in for a Guava AsyncCallable shape whose call() throws no checked exception (shrunk, not served under this name).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncCallable {
    ListenableFuture call();
}
