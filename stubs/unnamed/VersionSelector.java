// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.content.Context;

public interface VersionSelector {
    VersionChoice select(Context context, String name, VersionSource versions);
}
