/*
 * Memoizes the future returned by a delegate Provider2. get returns the cached future while
 * SystemClock elapsed realtime has not passed the entry's expiresAt. Otherwise it asks the
 * delegate for a new future, wraps it in a CacheEntry with the configured duration and time
 * source, and stores that entry. The AtomicReference is the only shared state, so two callers that
 * miss at the same moment each call the delegate, and the later set wins.
 */
package unnamed;

import android.os.SystemClock;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.atomic.AtomicReference;

public final class CachingProvider implements Provider2
{
    public final Provider2 delegate;
    public final Clock timeSource;
    public final long cacheDurationMs;
    public final AtomicReference cache;

    public CachingProvider(final Provider2 delegate, final long cacheDurationMs, final Clock timeSource) {
        this.cache = new AtomicReference();
        this.timeSource = timeSource;
        this.delegate = delegate;
        this.cacheDurationMs = cacheDurationMs;
    }

    @Override
    public final int getFlags() {
        return 16;
    }

    @Override
    public final ListenableFuture get() {
        final AtomicReference cache = this.cache;
        final CacheEntry cacheEntry = (CacheEntry) cache.get();
        ListenableFuture value;
        if (cacheEntry != null) {
            ((DefaultClock) cacheEntry.clock).getClass();
            // Expiry is inclusive: a reading exactly equal to expiresAt still counts as fresh and
            // returns the cached future.
            if (SystemClock.elapsedRealtime() <= cacheEntry.expiresAt) {
                value = cacheEntry.value;
                return value;
            }
        }
        final CacheEntry freshEntry = new CacheEntry(this.delegate.get(), this.cacheDurationMs, this.timeSource);
        cache.set(freshEntry);
        value = freshEntry.value;
        return value;
    }
}
