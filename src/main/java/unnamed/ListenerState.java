/*
 * Fixed set of named listener states with ENABLED, DISABLED and DESTROYED as shared instances
 * compared by identity; toString returns the label.
 */
package unnamed;

public final class ListenerState {
    public final String label;

    private ListenerState(String label) {
        this.label = label;
    }

    public static final ListenerState ENABLED = new ListenerState("ENABLED");
    public static final ListenerState DISABLED = new ListenerState("DISABLED");
    public static final ListenerState DESTROYED = new ListenerState("DESTROYED");

    @Override
    public final String toString() {
        return this.label;
    }
}
