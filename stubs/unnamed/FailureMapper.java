// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FailureMapper {
    default ListenableFuture map(Object failure) {
        return null;
    }
}
