// Stand-in for the Cast SDK's RemoteMediaClient (not served): controls media on the Cast receiver of a session and reports its status to callbacks.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;

import java.util.ArrayList;
import java.util.List;

public class RemoteMediaClient {
    private final List<Callback> callbacks = new ArrayList<>();

    public void registerCallback(Callback callback) {
        if (callback != null) {
            this.callbacks.add(callback);
        }
    }

    public void unregisterCallback(Callback callback) {
        if (callback != null) {
            this.callbacks.remove(callback);
        }
    }

    /** No receiver is reached yet, so there is no request to return. */
    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        return null;
    }

    public interface MediaChannelResult extends Result {
    }

    public abstract static class Callback {
        public void onStatusUpdated() {
        }

        public void onMetadataUpdated() {
        }

        public void onQueueStatusUpdated() {
        }
    }
}
