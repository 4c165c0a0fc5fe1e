// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

/**
 * Methods are empty or return null; protobuf-lite's Builder returns built messages and copies and
 * merges fields.
 */
public abstract class GeneratedBuilder extends AbstractBuilder {
    public MessageBase defaultInstance;

    public MessageBase instance;

    public void copyOnWrite() {
    }

    public GeneratedBuilder(MessageBase defaultInstance) {
    }

    public MessageBase getDefaultInstanceForType() {
        return null;
    }

    public MessageBase build() {
        return null;
    }

    public MessageBase buildChecked() {
        return null;
    }

    public MessageBase buildPartialInternal() {
        return null;
    }

    public MessageBase buildPartialMessage() {
        return null;
    }

    public AbstractBuilder internalMergeFrom(MessageSource source) {
        return null;
    }

    public void mergeFrom(MessageBase message) {
    }

    public void mergeFromCodedInput(CodedInput input, ExtensionLookup extensions) throws IOException {
    }

    public GeneratedBuilder copyBuilder() {
        return null;
    }

    @Override
    public GeneratedBuilder clone() {
        return null;
    }
}
