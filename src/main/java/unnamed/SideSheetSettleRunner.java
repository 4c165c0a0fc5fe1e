package unnamed;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSettleRunner {
    public final SideSheetBehavior behavior;
    public final TaskRunnable settleRunnable = new TaskRunnable(this, 21);
    public boolean settlePending;
    public int pendingState;

    public SideSheetSettleRunner(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    public final void scheduleSettle(int i) {
        // The behavior's view reference is not public. Its public setState settles the sheet to
        // state i the same way, on the next animation frames once the view is laid out.
        this.pendingState = i;
        this.behavior.setState(i);
    }
}
