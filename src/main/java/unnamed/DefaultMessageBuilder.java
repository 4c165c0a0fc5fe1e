/*
 * Builder that starts from DefaultMessage's default instance; the marker constructor only
 * delegates to it.
 */
package unnamed;

public final class DefaultMessageBuilder extends MessageBuilder {
    private DefaultMessageBuilder() {
        super(DefaultMessage.defaultInstance());
    }

    public DefaultMessageBuilder(MessageBuilderMarker marker) {
        this();
    }
}
