/*
 * On each callback, marks the holder's state as completed and then calls its update; the map
 * argument is ignored.
 */
package unnamed;

import java.util.Map;

public final class SourceEventListener implements MapCallback {
    public final SettingsHolder3 source;

    public SourceEventListener(SettingsHolder3 source) {
        this.source = source;
    }

    @Override // unnamed.MapCallback
    public final void accept(Object source, Map map) {
        // The cast throws ClassCastException for any other source type, before the state is
        // touched.
        StateEvent stateEvent = (StateEvent) source;
        this.source.state.completed = true;
        this.source.state.update();
    }
}
