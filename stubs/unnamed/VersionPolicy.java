// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

import android.content.Context;

public interface VersionPolicy {
    default SelectionResult resolve(Context context, String name, VersionSource versions) {
        return null;
    }

    default SelectionResult select(Context context, String name, VersionSource versions) {
        return null;
    }
}
