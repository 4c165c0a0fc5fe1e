// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import java.util.List;

public interface ListView {
    ListView getDelegate();

    Object getEntry(int index);

    List getJavaList();

    int size();
}
