package unnamed;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders album ids by their titles, ignoring case; ids whose titles are equal keep their id order.
 */
public final class AlbumIdComparator implements Comparator<Integer> {
    public final LibraryCallback callback;
    public final Map<Integer, String> titlesById;

    public AlbumIdComparator(LibraryCallback callback, Map titlesById) {
        this.callback = callback;
        this.titlesById = titlesById;
    }

    @Override
    public final int compare(Integer first, Integer second) {
        int compareTo = this.titlesById.get(first).compareToIgnoreCase(this.titlesById.get(second));
        return compareTo != 0 ? compareTo : first.compareTo(second);
    }
}
