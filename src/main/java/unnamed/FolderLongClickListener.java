package unnamed;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.abc.reproductor.R;

/**
 * A long press on an album, artist, composer, genre or list offers to queue it as the next list,
 * to share its files or to add them to a playlist (ShareOptionListener).
 */
public final class FolderLongClickListener implements View.OnLongClickListener {

    public final MediaListAdapter adapter;

    public final int category;

    public final String categoryName;

    public FolderLongClickListener(MediaListAdapter adapter, int category, String categoryName) {
        this.adapter = adapter;
        this.category = category;
        this.categoryName = categoryName;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (this.adapter.activity.isFinishing() || this.adapter.activity.isDestroyed())
            return false;
        ShareDialogState state = new ShareDialogState(this.adapter, this.category, this.categoryName);
        new AlertDialog.Builder(this.adapter.activity)
                .setTitle(this.categoryName)
                .setItems(R.array.OpcionesCategoría, new ShareOptionListener(state))
                .create()
                .show();
        return true;
    }
}
