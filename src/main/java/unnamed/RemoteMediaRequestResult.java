/*
 * Pending result for a remote media request. A subclass puts the request in doExecute, and
 * sendRequest runs it while holding the MediaClient lock. A MediaRequestException during execution
 * completes the result with status code 2100. Failure statuses passed to createFailedResult are
 * wrapped in the same result type. getRemoteMediaClient lazily creates one RequestResultSink tied
 * to this request.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class RemoteMediaRequestResult extends BasePendingResult {
    public RequestResultSink remoteMediaClient;
    public final MediaClient sessionManager;
    public final boolean notifyListeners;

    public RemoteMediaRequestResult(MediaClient sessionManager, boolean notifyListeners) {
        super((GoogleApiClient) null);
        this.sessionManager = sessionManager;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public final MediaResult createFailedResult(Status status) {
        return new MediaRequestStatusResult(this, status);
    }

    public abstract void doExecute();

    public final ResultSink getRemoteMediaClient() {
        // Created on the first call and reused afterwards.
        if (this.remoteMediaClient == null) {
            this.remoteMediaClient = new RequestResultSink(this);
        }
        return this.remoteMediaClient;
    }

    public final void sendRequest() {
        if (!this.notifyListeners) {
            Iterator it = this.sessionManager.listeners.iterator();
            if (it.hasNext()) {
                OutlinedChecks.checkType(it.next());
                throw null;
            }
            // Iterating the copy-on-write list walks a snapshot, so callbacks added or removed
            // meanwhile do not disturb the loop. Each one hears onSendingRemoteMediaRequest before
            // the request runs.
            for (MediaRequestCallback callback : (CopyOnWriteArrayList<MediaRequestCallback>) this.sessionManager.callbacks) {
                callback.onSendingRemoteMediaRequest();
            }
        }
        try {
            // Holding sessionManager.lock keeps doExecute from interleaving with other code that
            // locks the same object.
            synchronized (this.sessionManager.lock) {
                doExecute();
            }
        } catch (MediaRequestException unused) {
            Status status = new Status(2100);
            setResult(new MediaRequestStatusResult(this, status));
        }
    }
}
