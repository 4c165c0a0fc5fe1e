// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class CacheEntry {
    public Object clock;

    public long expiresAt;

    public ListenableFuture value;

    public CacheEntry(ListenableFuture p0, long p1, Clock p2) {
    }
}
