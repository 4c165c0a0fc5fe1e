// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class ChipGroupView extends ViewGroup {
    public CheckedChangeListener checkedListener;
    public ChipSelectionTracker selectionTracker;

    public ChipGroupView(Context p0) {
        super(p0);
    }

    public int getCheckedChipId() {
        return 0;
    }
}
