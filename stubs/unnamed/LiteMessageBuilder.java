// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

/**
 * Methods are empty or return null; protobuf-lite's Builder returns built messages and copies and
 * merges fields.
 */
public abstract class LiteMessageBuilder extends BaseMessageBuilder {
    public LiteMessage defaultInstance;

    public LiteMessageBuilder(LiteMessage defaultInstance) {
    }

    public LiteMessage getDefaultInstanceForType() {
        return null;
    }

    public LiteMessage build() {
        return null;
    }

    public LiteMessage buildMessage() {
        return null;
    }

    public LiteMessage buildPartial() {
        return null;
    }

    public LiteMessage buildPartialMessage() {
        return null;
    }

    public BaseMessageBuilder mergeFromLite(MessageContract message) {
        return null;
    }

    public void mergeFromMessage(LiteMessage message) {
    }

    public void mergeFromInput(CodedInput input, ExtensionLookup registry) throws IOException {
    }

    public LiteMessageBuilder copyBuilder() {
        return null;
    }

    @Override
    public LiteMessageBuilder clone() {
        return null;
    }
}
