/*
 * Switches the mini player's bottom sheet between expanded and collapsed on each tap.
 */
package unnamed;

import android.view.View;

import com.abc.reproductor.BibliotecaActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A tap on the mini player collapses it when it is expanded and expands it otherwise.
 */
public final class BottomSheetToggleListener implements View.OnClickListener {

    public final BibliotecaActivity activity;

    public final BottomSheetBehavior<?> bottomSheetBehavior;

    public BottomSheetToggleListener(BibliotecaActivity activity, BottomSheetBehavior<?> bottomSheetBehavior) {
        this.activity = activity;
        this.bottomSheetBehavior = bottomSheetBehavior;
    }

    @Override
    public final void onClick(View view) {
        // Every state except STATE_EXPANDED leads to expanded, including a sheet that is dragging
        // or settling.
        this.bottomSheetBehavior.setState(this.bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }
}
