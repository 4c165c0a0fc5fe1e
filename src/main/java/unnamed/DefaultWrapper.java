/*
 * Builder that starts from WrappedMessage's default instance; the marker argument is ignored.
 */
package unnamed;

public final class DefaultWrapper extends BuilderBase {

    private DefaultWrapper() {
        super(WrappedMessage.getDefaultInstance());
    }

    public DefaultWrapper(AccessMarker marker) {
        super(WrappedMessage.getDefaultInstance());
    }
}
