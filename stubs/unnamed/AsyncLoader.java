// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncLoader {
    default ListenableFuture load(Object ignored) throws WebViewCreationException {
        return null;
    }
}
