package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SideSheetSettleRunner {
    public final SideSheetBehavior behavior;
    public final TaskRunnable settleRunnable = new TaskRunnable(this, 21);
    public boolean settlePending;
    public int pendingState;

    public SideSheetSettleRunner(SideSheetBehavior sideSheetBehavior) {
        this.behavior = sideSheetBehavior;
    }

    public final void scheduleSettle(int i) {
        Reference reference = this.behavior.w;
        if (reference == null || reference.get() == null) {
            return;
        }
        this.pendingState = i;
        if (this.settlePending) {
            return;
        }
        ViewCompat.postOnAnimation((View) this.behavior.w.get(), this.settleRunnable);
        this.settlePending = true;
    }
}
