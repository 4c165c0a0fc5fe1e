// Stand-in for the Cast SDK's CastSession (not served): an open session with one Cast device.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public class CastSession {
    private CastDevice castDevice;
    private RemoteMediaClient remoteMediaClient;

    public CastDevice getCastDevice() {
        return this.castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return this.remoteMediaClient;
    }
}
