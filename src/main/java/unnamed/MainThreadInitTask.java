package unnamed;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

/**
 * Posted by the MediaLibrary constructor to the main thread, where the Cast context must be
 * obtained and its sessions followed. When Cast is not available on the device castContext stays null.
 */
public final class MainThreadInitTask implements Runnable {
    public final MediaLibrary player;

    public MainThreadInitTask(MediaLibrary player) {
        this.player = player;
    }

    @Override
    public final void run() {
        try {
            this.player.castContext = CastContext.getSharedInstance(this.player.context);
            this.player.castContext.getSessionManager().addSessionManagerListener(this.player.castSessionManagerListener, CastSession.class);
        } catch (RuntimeException ex) {
            this.player.castContext = null;
        }
    }
}
