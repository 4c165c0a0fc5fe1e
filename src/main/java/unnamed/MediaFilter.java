package unnamed;

import android.widget.Filter;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Filters the adapter's items by text: an item stays when its display title, title, album, artist
 * or composer contains the text, ignoring case. An empty text shows every item again.
 */
public final class MediaFilter extends Filter {

    public final MediaListAdapter adapter;

    public MediaFilter(MediaListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        ArrayList source = this.adapter.originalItems;
        if (constraint == null || constraint.toString().trim().isEmpty()) {
            results.values = source;
            results.count = source.size();
            return results;
        }
        String text = constraint.toString().trim().toLowerCase(Locale.ROOT);
        ArrayList<MediaItem> matches = new ArrayList<>();
        for (Object object : source) {
            MediaMetadata metadata = ((MediaItem) object).mediaMetadata;
            if (contains(metadata.displayTitle, text) || contains(metadata.title, text) || contains(metadata.albumTitle, text)
                    || contains(metadata.artist, text) || contains(metadata.composer, text))
                matches.add((MediaItem) object);
        }
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    public static boolean contains(CharSequence field, String text) {
        return field != null && field.toString().toLowerCase(Locale.ROOT).contains(text);
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        this.adapter.items = results.values == null ? this.adapter.originalItems : (ArrayList) results.values;
        // The index sections are rebuilt from the new items on the next getSections call.
        this.adapter.sectionHeaders = null;
        this.adapter.sectionLetters = null;
        this.adapter.notifyDataSetChanged();
    }
}
