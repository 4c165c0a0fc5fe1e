package unnamed;

import android.view.View;

import androidx.media3.common.MediaItem;

/**
 * A tap on a song plays it. The item goes to the session by its media id, and the service queues
 * it within the list this browser last opened, so the rest of that list follows it.
 */
public final class TrackClickListener implements View.OnClickListener {

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public TrackClickListener(MediaListAdapter adapter, MediaItem mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        if (this.adapter.activity.mediaBrowser == null)
            return;
        this.adapter.activity.mediaBrowser.setMediaItem(this.mediaItem);
        this.adapter.activity.mediaBrowser.prepare();
        this.adapter.activity.mediaBrowser.play();
    }
}
