/*
 * Keeps sessions in a map keyed by integer id, with a reentrant lock for callers that need mutual
 * exclusion. runLocked takes the lock around a supplier call and releases it in finally, even when
 * the supplier throws. releaseLock only unlocks, so it must be called by the thread that already
 * holds the lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class ExtractorSessionStore {
    public static final ReviewLogger LOGGER = new ReviewLogger("ExtractorSessionStoreView");
    public final StorageBackend storage;
    public final SessionTracker tracker;
    public final SessionCleaner cleaner;
    /**
     * Raw map from boxed session id to session; getSession casts each value it returns.
     */
    public final HashMap sessions;
    public final ReentrantLock lock;

    public ExtractorSessionStore(StorageBackend storage, SessionTracker tracker, SessionCleaner cleaner, SessionTracker secondTracker) {
        this.storage = storage;
        this.tracker = tracker;
        this.cleaner = cleaner;
        this.sessions = new HashMap();
        this.lock = new ReentrantLock();
    }

    public final void releaseLock() {
        ReentrantLock reentrantLock = this.lock;
        reentrantLock.unlock();
    }

    /**
     * Does no locking itself, and a missing key and a key mapped to null both end in
     * ExtractorException carrying the id.
     */
    public final ExtractorSession getSession(int sessionId) throws ExtractorException {
        HashMap sessions = this.sessions;
        Integer boxedId = Integer.valueOf(sessionId);
        ExtractorSession session = (ExtractorSession) sessions.get(boxedId);
        if (session != null) {
            return session;
        }
        throw new ExtractorException(String.format("Could not find session %d while trying to get it", boxedId), sessionId);
    }

    public final Object runLocked(ValueSupplier2 valueSupplier2) {
        ReentrantLock reentrantLock = this.lock;
        try {
            reentrantLock.lock();
            return valueSupplier2.get();
        } finally {
            reentrantLock.unlock();
        }
    }
}
