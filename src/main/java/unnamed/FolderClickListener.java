package unnamed;

import android.view.View;

import androidx.media3.common.MediaItem;

/**
 * A tap on a category, album, artist, folder or list opens it.
 */
public final class FolderClickListener implements View.OnClickListener {

    public final MediaListAdapter adapter;

    public final MediaItem mediaItem;

    public FolderClickListener(MediaListAdapter adapter, MediaItem mediaItem) {
        this.adapter = adapter;
        this.mediaItem = mediaItem;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.activity.loadChildren(this.mediaItem.mediaId);
    }
}
