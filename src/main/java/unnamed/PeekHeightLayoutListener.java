package unnamed;

import android.view.ViewTreeObserver;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Waits for the mini player's first layout. Once it has a height, the listener removes itself and
 * lets updateBottomMargins size the list's and button's margins.
 */
public final class PeekHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final BibliotecaActivity activity;

    public PeekHeightLayoutListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        if (this.activity.miniPlayer.getHeight() == 0)
            return;
        this.activity.miniPlayer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        this.activity.updateBottomMargins();
    }
}
