// Stand-in for protobuf-lite's MessageLite.Builder (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public interface BuilderContract {
    BuilderContract mergeFromStream(CodedInput input, ExtensionLookup extensions) throws IOException;
}
