// Stand-in for protobuf-lite's AbstractMessageLite.Builder (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public abstract class AbstractBuilder implements BuilderContract {
    public AbstractBuilder mergeFromInput(MessageSource source) {
        return null;
    }

    public AbstractBuilder mergeFromMessage(MessageContract message) {
        return null;
    }

    public AbstractBuilder parseFromStream(CodedInput input, ExtensionLookup extensions) throws IOException {
        return null;
    }
}
