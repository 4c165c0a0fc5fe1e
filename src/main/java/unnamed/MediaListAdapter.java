/*
 * RecyclerView adapter for rows of media3 MediaItem, with filtering and fast-scroll section
 * indexing. items is the list shown and starts as the same list as originalItems. getSections
 * builds two parallel caches from items once: one first letter per row, and the letters where a
 * new run begins. The two position lookups translate between these caches. onBindViewHolder picks
 * a track, folder or plain layout for each item and attaches click, long-click and artwork
 * handling. activity is dereferenced when showing a dialog and when binding a playable row with
 * extras, so it must be set before either.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.media3.common.MediaItem;
import androidx.recyclerview.widget.RecyclerView;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

public final class MediaListAdapter extends RecyclerView.Adapter implements Filterable, SectionIndexer {
    /**
     * items is public and non-final, so it may later point to another list, while originalItems
     * keeps the list given to the constructor.
     */
    public final ArrayList originalItems;
    public ArrayList items;
    /**
     * sectionLetters holds one uppercase first letter, or an empty string, for each row of items.
     * sectionHeaders holds the letter at each change between neighboring rows. getSections fills
     * both only while sectionHeaders is null.
     */
    public ArrayList sectionLetters = null;
    public ArrayList sectionHeaders = null;
    public final String parentKey;
    public BibliotecaActivity activity;
    public final int itemLayoutRes;
    public final int mediaType;

    public MediaListAdapter(ArrayList<MediaItem> items, int mediaType, String str, int itemLayoutRes)
    {
        this.itemLayoutRes = itemLayoutRes;
        this.originalItems = items;
        // The same list object is stored in both fields; it is not copied.
        this.items = items;
        this.mediaType = mediaType;
        this.parentKey = str;
    }

    /**
     * Shows a dialog that offers items as choices, and each click goes to an OptionClickListener
     * built from the media, tree, flag and string passed here. Nothing is shown once the activity
     * is finishing or destroyed, because showing a dialog on such an activity can fail.
     */
    public static void showItemsDialog(MediaListAdapter adapter, ArrayList items, MediaItem media, String str, TreeMap tree, boolean b)
    {
        if (!(adapter.activity.isFinishing()) && !(adapter.activity.isDestroyed()))
        {
            // Opciones
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
            // The toArray target is a String array, so every element of items must be a String, or
            // ArrayStoreException is thrown.
            CharSequence[] itemsArray = (CharSequence[]) items.toArray(new String[items.size()]);
            DialogInterface.OnClickListener listener = new OptionClickListener(adapter, media, tree, b, str);
            builder.setItems(itemsArray, listener);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    public final Filter getFilter() {
        return new MediaFilter(this);
    }

    public final int getItemCount() {
        return items.size();
    }

    /**
     * Maps a section index to the first row whose letter equals that section's header, and returns
     * 0 before the caches exist. With letters A, A, B, C and headers A, B, C, section 2 is C and
     * gives row 3. max turns a miss (-1) into row 0.
     */
    public final int getPositionForSection(int i) {
        ArrayList arrayList = this.sectionHeaders;
        if (arrayList == null) {
            return 0;
        }
        return Math.max(this.sectionLetters.indexOf(arrayList.get(i)), 0);
    }

    /**
     * Inverse lookup: the row's letter is found among the headers. With the letters A, A, B, C,
     * row 1 has letter A and gives section 0. Headers only merge neighboring rows, so unsorted
     * letters A, B, A give headers A, B, A, and indexOf returns the earlier A section for row 2.
     */
    public final int getSectionForPosition(int i) {
        if (this.sectionHeaders == null) {
            return 0;
        }
        return Math.max(this.sectionHeaders.indexOf((String) this.sectionLetters.get(i)), 0);
    }

    /**
     * Builds the caches only on the first call, or after sectionHeaders is cleared, then returns
     * the headers as a String array.
     */
    public final Object[] getSections() {
        CharSequence charSequence = null;
        if (this.sectionHeaders == null) {
            this.sectionLetters = new ArrayList();
            this.sectionHeaders = new ArrayList();
            String str = null;
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                MediaItem item = (MediaItem) it.next();
                // For playable rows, except when mediaType is 5, the letter comes from the field
                // that Global.playbackMode selects. All other rows, and unknown modes, use
                // displayTitle.
                if (item.mediaMetadata.isPlayable && this.mediaType != 5) {
                    int i = Global.playbackMode;
                    if (i == 1) {
                        charSequence = item.mediaMetadata.displayTitle;
                    } else if (i == 0) {
                        // String.valueOf on a null trackNumber gives the text "null", so such rows
                        // fall under the letter N.
                        charSequence = String.valueOf(item.mediaMetadata.trackNumber);
                    } else if (i == 2) {
                        charSequence = item.mediaMetadata.title;
                    } else if (i == 3) {
                        charSequence = item.mediaMetadata.albumTitle;
                    } else if (i == 4) {
                        charSequence = item.mediaMetadata.artist;
                    } else if (i == 5) {
                        charSequence = item.mediaMetadata.composer;
                    } else if (i == 6) {
                        charSequence = item.mediaMetadata.genre;
                    } else {
                        charSequence = item.mediaMetadata.displayTitle;
                    }
                } else {
                    charSequence = item.mediaMetadata.displayTitle;
                }
                // A null field becomes an empty string, and an empty string becomes an empty
                // letter instead of making substring throw. The title "abba" gives the letter A.
                String objStr = charSequence != null ? charSequence.toString() : "";
                String substring = objStr.length() == 0 ? "" : objStr.substring(0, 1).toUpperCase();
                this.sectionLetters.add(substring);
                // A header is added only when the letter differs from the previous row's letter.
                // Titles "bee", "Bat", "cat" give letters B, B, C and headers B, C.
                if (!substring.equals(str)) {
                    this.sectionHeaders.add(substring);
                    str = substring;
                }
            }
        }
        ArrayList arrayList = this.sectionHeaders;
        return arrayList.toArray(new String[arrayList.size()]);
    }

    /**
     * Chooses the row layout from the metadata. Playable items get the track layout, browsable
     * items get the folder layout with an optional play button and long press, and all other items
     * get the folder layout with a plain click. Visibility and listeners are reset in each branch
     * because RecyclerView reuses holders across rows.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i)
    {
        StringBuilder sb;
        final MediaViewHolder mediaHolder = (MediaViewHolder) viewHolder;
        final MediaItem mediaItem = (MediaItem) items.get(i);
        if (mediaItem.mediaMetadata.isPlayable)
        {
            mediaHolder.trackLayout.setVisibility(View.VISIBLE);
            mediaHolder.folderLayout.setVisibility(View.GONE);
            mediaHolder.playButton.setVisibility(View.GONE);
            mediaHolder.displayTitleView.setText(mediaItem.mediaMetadata.displayTitle);
            sb = new StringBuilder("#");
            // A null track number leaves the text "#" alone.
            sb.append(mediaItem.mediaMetadata.trackNumber != null ? mediaItem.mediaMetadata.trackNumber : "");
            mediaHolder.trackNumberView.setText(sb.toString());
            mediaHolder.titleView.setText(mediaItem.mediaMetadata.title);
            mediaHolder.albumView.setText(mediaItem.mediaMetadata.albumTitle);
            mediaHolder.artistView.setText(mediaItem.mediaMetadata.artist);
            mediaHolder.composerView.setText(mediaItem.mediaMetadata.composer);
            // Missing "duration" or "bitrate" keys read as 0. Bitrate is divided by 1000 and
            // truncated, so 128500 is shown as 128.
            if (mediaItem.mediaMetadata.extras != null) {
                mediaHolder.durationView.setText(Global.formatMillisCeil(mediaItem.mediaMetadata.extras.getLong("duration")));
                mediaHolder.bitrateView.setText(activity.getString(R.string.hintInfoTasaBits, new Object[]{Integer.valueOf((int)((float)mediaItem.mediaMetadata.extras.getInt("bitrate") / 1000.0F))}));
            } else {
                // Without extras, the duration shows a formatted zero and the bitrate text is
                // cleared.
                mediaHolder.durationView.setText(Global.formatMillisCeil(0L));
                mediaHolder.bitrateView.setText(null);
            }
            mediaHolder.displayTitleView.setSelected(true);
            mediaHolder.trackLayout.setOnClickListener(new TrackClickListener(this, mediaItem));
            // Clic largo
            mediaHolder.trackLayout.setOnLongClickListener(new TrackLongClickListener(this, mediaItem, mediaHolder));
        }
        else if (mediaItem.mediaMetadata.isBrowsable)
        {
            mediaHolder.trackLayout.setVisibility(View.GONE);
            mediaHolder.folderLayout.setVisibility(View.VISIBLE);
            mediaHolder.folderTitleView.setText(mediaItem.mediaMetadata.displayTitle);
            mediaHolder.folderSubtitleView.setText(mediaItem.mediaMetadata.subtitle);
            mediaHolder.folderTitleView.setSelected(true);

            mediaHolder.folderLayout.setOnClickListener(new FolderClickListener(this, mediaItem));
            // The play button appears only when mediaType is not -1 or 5 and extras report a
            // positive count under the "númeroItems" key. Otherwise the button is hidden and its
            // listener cleared, so a recycled row cannot act on the folder it showed before.
            if (mediaType != -1 && mediaType != 5 && mediaItem.mediaMetadata.extras != null && mediaItem.mediaMetadata.extras.getInt("n\u00fameroItems") > 0)
            {
                mediaHolder.playButton.setVisibility(View.VISIBLE);
                mediaHolder.playButton.setOnClickListener(new FolderPlayClickListener(this, mediaItem));
            }
            else
            {
                mediaHolder.playButton.setVisibility(View.GONE);
                mediaHolder.playButton.setOnClickListener(null);
            }

            // The folder long press depends on mediaType. For types other than -1, 5 and 6 it
            // comes from the parsed media id. Type 6 gets a playlist long press, and types -1 and
            // 5 get none.
            if (mediaType != -1 && mediaType != 5 && mediaType != 6)
            {
                // A recycled row may still hold the long press of the item that it showed before.
                mediaHolder.folderLayout.setOnLongClickListener(null);
                // parseMediaId gives a numeric kind and a string. A null result, or a kind other
                // than 1, 2, 3, 4 or 6, leaves the long press cleared by the line above.
                Pair whoWhat = ServicioReproduccionMedios.parseMediaId(mediaItem.mediaId);
                if (whoWhat != null) {
                    int intValue = ((Integer) whoWhat.first).intValue();
                    String str = (String) whoWhat.second;

                    if (intValue == 1 || intValue == 2 || intValue == 3 || intValue == 4 || intValue == 6) {
                        mediaHolder.folderLayout.setOnLongClickListener(new FolderLongClickListener(this, intValue, str));
                    }
                }
            }
            else {
                mediaHolder.folderLayout.setOnLongClickListener(mediaType == 6 ? new PlaylistLongClickListener(this, mediaItem) : null);
            }
        }
        else
        {
            mediaHolder.trackLayout.setVisibility(View.GONE);
            mediaHolder.folderLayout.setVisibility(View.VISIBLE);
            mediaHolder.folderTitleView.setText(mediaItem.mediaMetadata.displayTitle);
            mediaHolder.folderSubtitleView.setText(mediaItem.mediaMetadata.subtitle);
            mediaHolder.folderTitleView.setSelected(true);
            // Items that are neither playable nor browsable get an ItemClickListener that also
            // receives the holder, and no play button.
            mediaHolder.folderLayout.setOnClickListener(new ItemClickListener(this, mediaItem, mediaHolder));
            mediaHolder.playButton.setVisibility(View.GONE);
        }

        // The artwork source is tried in order: embedded artworkData, then artworkUri, each
        // through a loader that is started here. Otherwise the default drawable is set right away.
        if (mediaItem.mediaMetadata.artworkData != null) {
            new ArtworkDataLoader(this, mediaItem, mediaHolder).start();
        } else if (mediaItem.mediaMetadata.artworkUri != null) {
            new ArtworkUriLoader(this, mediaItem, mediaHolder).start();
        } else {
            mediaHolder.artworkView.setImageDrawable(ServicioReproduccionMedios.getDefaultArtwork(activity, mediaItem));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated from the constructor's layout without attaching it to the parent,
        // because RecyclerView attaches rows itself.
        return new MediaViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(itemLayoutRes, viewGroup, false));
    }
}
