/*
 * Moves a run of items in the shared cast player's list, and does nothing once casting has ended.
 */
package unnamed;

import androidx.media3.cast.CastPlayer;

/** Moves the items fromIndex to toIndex (exclusive) to newIndex on the cast player. */
public final class CastMoveItemsTask implements Runnable {
    public final int fromIndex;
    public final int toIndex;
    public final int newIndex;

    public CastMoveItemsTask(int fromIndex, int toIndex, int newIndex) {
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.newIndex = newIndex;
    }

    @Override
    public final void run() {
        CastPlayer player = MediaLibrary.castPlayer;
        if (!MediaLibrary.castActive || player == null) {
            return;
        }
        // With 2, 4 and 0, the items at 2 and 3 move to the front of the list.
        player.moveMediaItems(this.fromIndex, this.toIndex, this.newIndex);
    }
}
