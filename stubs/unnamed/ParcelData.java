// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Bundle;

public class ParcelData {
    public ParcelData(long p0, long p1, boolean p2, String p3, String p4, String p5, Bundle p6, String p7) {
    }
}
