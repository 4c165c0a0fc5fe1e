// Stand-in for protobuf-lite's InvalidProtocolBufferException (shaded copy, not served under this name).
package unnamed;

import java.io.IOException;

public class MalformedDataException extends IOException {
}
