// Stand-in for protobuf-lite's AbstractMessageLite.Builder (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public abstract class BaseMessageBuilder implements MessageBuilderContract {
    public BaseMessageBuilder mergeFrom(MessageContract message) {
        return null;
    }

    public BaseMessageBuilder mergeFromBase(BaseMessage other) {
        return null;
    }

    public BaseMessageBuilder mergeFromStream(CodedInput input, ExtensionLookup registry) throws IOException {
        return null;
    }
}
