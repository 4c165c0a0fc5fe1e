package unnamed;

import com.abc.reproductor.RecyclerViewBarraIndices;

/**
 * Hides the index strip's bubble once the finger has left the strip. While a drag goes on, it
 * checks again later instead.
 */
public final class BubbleHideRunnable implements Runnable {

    public static final long RETRY_DELAY = 500;

    public final RecyclerViewBarraIndices recycler;

    public BubbleHideRunnable(RecyclerViewBarraIndices recycler) {
        this.recycler = recycler;
    }

    @Override
    public final void run() {
        if (this.recycler.dragging) {
            this.recycler.postDelayed(this, RETRY_DELAY);
            return;
        }
        this.recycler.hideBubbleTask = null;
        this.recycler.selectedIndex = -1;
        this.recycler.invalidate();
    }
}
