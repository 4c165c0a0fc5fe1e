/*
 * Fans each playback state callback out to the listener set held by ListenerHub. Each method hands
 * forEachListener an action that casts every listener to StateListener and repeats the same call
 * on it. All six methods are synchronized on this object, so two broadcasts from here never run at
 * the same time.
 */
package unnamed;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerHub implements StateListener {
    public ListenerBroadcaster(Set set) {
        super(set);
    }

    @Override
    public final synchronized void onPlaybackStateChanged(int state) {
        // The state argument is carried to each listener inside a StateChangedAction.
        forEachListener(new StateChangedAction(state));
    }

    @Override
    public final synchronized void onPlayWhenReadyChanged() {
        forEachListener(listener -> ((StateListener) listener).onPlayWhenReadyChanged());
    }

    @Override
    public final synchronized void onSeek() {
        forEachListener(listener -> ((StateListener) listener).onSeek());
    }

    @Override
    public final synchronized void onPrepare() {
        forEachListener(listener -> ((StateListener) listener).onPrepare());
    }

    @Override
    public final synchronized void onStop() {
        forEachListener(listener -> ((StateListener) listener).onStop());
    }

    @Override
    public final synchronized void onRelease() {
        forEachListener(listener -> ((StateListener) listener).onRelease());
    }
}
