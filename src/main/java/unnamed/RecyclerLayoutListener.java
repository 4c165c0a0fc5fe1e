package unnamed;

import android.view.ViewTreeObserver;

import com.abc.reproductor.BibliotecaActivity;

/**
 * After each layout of the list, turns the index strip off when the whole list fits on screen,
 * since there is nothing to scroll to.
 */
public final class RecyclerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BibliotecaActivity activity;

    public RecyclerLayoutListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.activity.indicesRecycler.getAdapter() == null || !this.activity.indicesRecycler.indexEnabled)
            return;
        if (!this.activity.indicesRecycler.canScrollVertically(1) && !this.activity.indicesRecycler.canScrollVertically(-1)) {
            this.activity.indicesRecycler.indexEnabled = false;
            this.activity.indicesRecycler.invalidate();
        }
    }
}
