package unnamed;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManagerListener;

/**
 * Registered with the Cast SessionManager once MediaLibrary has its Cast context: a session that
 * starts or resumes moves playback to the Cast device (MediaLibrary.connectCast), and a session
 * that ends brings it back to the local player (MediaLibrary.releaseCast), or lets the next one
 * connect when connectCast gave up.
 */
public final class CastSessionManagerListener implements SessionManagerListener<CastSession> {
    public final MediaLibrary library;

    public CastSessionManagerListener(MediaLibrary library) {
        this.library = library;
    }

    @Override
    public void onSessionStarted(CastSession session, String sessionId) {
        MediaLibrary.connectCast(this.library, session);
    }

    @Override
    public void onSessionResumed(CastSession session, boolean wasSuspended) {
        MediaLibrary.connectCast(this.library, session);
    }

    @Override
    public void onSessionEnded(CastSession session, int error) {
        if (MediaLibrary.castPlayer != null) {
            MediaLibrary.releaseCast(this.library);
        } else {
            // connectCast gave up before a player was made (no device, no audio, no server).
            MediaLibrary.castConnecting = false;
        }
    }

    @Override
    public void onSessionStarting(CastSession session) {
    }

    @Override
    public void onSessionStartFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionEnding(CastSession session) {
    }

    @Override
    public void onSessionResuming(CastSession session, String sessionId) {
    }

    @Override
    public void onSessionResumeFailed(CastSession session, int error) {
    }

    @Override
    public void onSessionSuspended(CastSession session, int reason) {
    }
}
