/*
 * Wraps the Config default instance. Both constructors do the same thing, and the marker argument
 * is ignored.
 */
package unnamed;

public final class EmptyOptions extends ProtoBase {
    private EmptyOptions() {
        super(Config.getDefaultInstance());
    }

    public EmptyOptions(BuilderMarker marker) {
        super(Config.getDefaultInstance());
    }
}
