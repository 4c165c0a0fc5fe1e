// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import android.os.Bundle;

public interface SessionServiceProxy {
    void sendBundle(Bundle bundle, long timestamp);
}
