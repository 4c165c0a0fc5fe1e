// Stand-in for protobuf-lite's MessageLite.Builder (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public interface MessageBuilderContract {
    MessageBuilderContract readFrom(CodedInput input, ExtensionLookup registry) throws IOException;
}
