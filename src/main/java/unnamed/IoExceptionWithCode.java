/*
 * An IOException created with no message and no cause.
 */
package unnamed;

import java.io.IOException;

public final class IoExceptionWithCode extends IOException {
    public IoExceptionWithCode(int code) {
        super();
    }
}
