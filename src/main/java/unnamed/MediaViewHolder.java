/*
 * Looks up each child view of an inflated library row or cell once, when the holder is created.
 * Binding then reuses these references instead of searching the view tree again for every item
 * shown.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.abc.reproductor.R;

/**
 * One row (list) or cell (grid) of the library. A row shows either the track part, for playable
 * items, or the folder part, for categories, folders and other files.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {

    /**
     * The adapter that created this holder.
     */
    public final MediaListAdapter adapter;

    /**
     * Parents of the track views and of the folder views, so binding can show one group and hide
     * the other by switching a single view.
     */
    public final View trackLayout;

    public final View folderLayout;

    public final ImageButton playButton;

    public final ImageView artworkView;

    public final TextView displayTitleView;

    public final TextView trackNumberView;

    public final TextView titleView;

    public final TextView albumView;

    public final TextView artistView;

    public final TextView composerView;

    public final TextView durationView;

    public final TextView bitrateView;

    public final TextView folderTitleView;

    public final TextView folderSubtitleView;

    /**
     * findViewById returns null for an id that is not in the inflated layout. If the row and cell
     * layouts do not contain every one of these ids, the missing fields stay null, and binding
     * code must check for that.
     */
    public MediaViewHolder(MediaListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.trackLayout = itemView.findViewById(R.id.layoutPista);
        this.folderLayout = itemView.findViewById(R.id.layoutCarpeta);
        this.playButton = itemView.findViewById(R.id.botónReproducir);
        this.artworkView = itemView.findViewById(R.id.carátula);
        this.displayTitleView = itemView.findViewById(R.id.nombreArchivo);
        this.trackNumberView = itemView.findViewById(R.id.númeroPista);
        this.titleView = itemView.findViewById(R.id.títuloPista);
        this.albumView = itemView.findViewById(R.id.álbumPista);
        this.artistView = itemView.findViewById(R.id.intérpretePista);
        this.composerView = itemView.findViewById(R.id.compositorPista);
        this.durationView = itemView.findViewById(R.id.duraciónPista);
        this.bitrateView = itemView.findViewById(R.id.tasaBitsPista);
        this.folderTitleView = itemView.findViewById(R.id.títuloCarpeta);
        this.folderSubtitleView = itemView.findViewById(R.id.subtítuloCarpeta);
    }
}
