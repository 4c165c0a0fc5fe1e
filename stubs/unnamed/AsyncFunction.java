// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;

public interface AsyncFunction {
    default ListenableFuture apply(Object obj) throws IOException {
        return null;
    }
}
