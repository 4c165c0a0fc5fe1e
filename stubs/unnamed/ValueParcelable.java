// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import android.os.Parcelable;

public interface ValueParcelable extends Parcelable {
}
