/*
 * Bridges the FlagObserver interface to a FlagListener, passing each event's flags on unchanged
 * and without filtering.
 */
package unnamed;

/**
 * Forwards events to a {@link FlagListener}.
 */
public final class EventListenerAdapter implements FlagObserver {

    public final FlagListener listener;

    public EventListenerAdapter(FlagListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(EventFlags eventFlags) {
        listener.onFlags(eventFlags);
    }
}
