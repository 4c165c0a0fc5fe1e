// Stand-in for the Cast SDK's SessionManager (not served): starts and ends Cast sessions. No session is ever open yet.
package com.google.android.gms.cast.framework;

public class SessionManager {
    public void endCurrentSession(boolean stopCasting) {
    }
}
