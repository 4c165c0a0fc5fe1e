package unnamed;

import java.util.Set;

/**
 * A listener group that is itself a DispatchListener, so it can be registered wherever one is
 * expected.
 */
public final class DispatchingSet extends ListenerGroup implements DispatchListener {
    public DispatchingSet(Set set) {
        super(set);
    }

    // Forwards the call to every listener in the set.
    @Override
    public final void dispatch() {
        forEachListener(listener -> ((DispatchListener) listener).dispatch());
    }
}
