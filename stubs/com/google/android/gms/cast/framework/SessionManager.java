// Stand-in for the Cast SDK's SessionManager (not served): starts and ends Cast sessions and tells its listeners. With no device on the network, a session starts when startSession is given the session that the chosen device opened (the part the Cast framework plays when the user picks a device).
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;

public class SessionManager {
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;
    private int sessionCount;

    @SuppressWarnings("unchecked")
    public <T> void addSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        this.listeners.add((SessionManagerListener<CastSession>) listener);
    }

    public <T> void removeSessionManagerListener(SessionManagerListener<T> listener, Class<T> sessionClass) {
        this.listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return this.currentSession;
    }

    /** The device's side: the session it opened becomes the current one. */
    public void startSession(CastSession session) {
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(this.listeners)) {
            listener.onSessionStarting(session);
        }
        this.currentSession = session;
        String sessionId = String.valueOf(++this.sessionCount);
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(this.listeners)) {
            listener.onSessionStarted(session, sessionId);
        }
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = this.currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(this.listeners)) {
            listener.onSessionEnding(session);
        }
        this.currentSession = null;
        for (SessionManagerListener<CastSession> listener : new ArrayList<>(this.listeners)) {
            listener.onSessionEnded(session, 0);
        }
    }
}
