// Stand-in for protobuf-lite's InvalidProtocolBufferException as Tink carries it (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public class InvalidProtoException extends IOException {
}
