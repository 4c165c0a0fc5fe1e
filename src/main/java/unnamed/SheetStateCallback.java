package unnamed;

import android.view.View;

import androidx.annotation.NonNull;

import com.abc.reproductor.BibliotecaActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps the activity's sheetState in step with the mini player's bottom sheet. Once the sheet has
 * settled expanded or collapsed, the list's and button's bottom margins are recomputed.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {

    public final BibliotecaActivity activity;

    public final BottomSheetBehavior<?> bottomSheetBehavior;

    public SheetStateCallback(BibliotecaActivity activity, BottomSheetBehavior<?> bottomSheetBehavior) {
        this.activity = activity;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int newState) {
        this.activity.sheetState = newState;
        if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED)
            this.activity.updateBottomMargins();
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }
}
