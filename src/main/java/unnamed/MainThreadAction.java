package unnamed;

import androidx.media3.common.MediaItem;

import java.util.ArrayList;

/**
 * Shows a song's options dialog on the main thread when no lyrics were found: only the fixed
 * options are offered.
 */
public final class MainThreadAction implements Runnable {

    public final LyricsLookupCallback callback;

    public final ArrayList options;

    public final MediaItem item;

    public final int action;

    public MainThreadAction(LyricsLookupCallback callback, ArrayList options, MediaItem item, int action) {
        this.callback = callback;
        this.options = options;
        this.item = item;
        this.action = action;
    }

    @Override
    public final void run() {
        MediaListAdapter.showItemsDialog(this.callback.task.adapter, this.options, this.item, null, null, false);
    }
}
