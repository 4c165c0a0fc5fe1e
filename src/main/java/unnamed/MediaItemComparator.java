/*
 * Orders media items by first settling null items and missing metadata, then putting browsable
 * entries in display-title order, and otherwise comparing the metadata field chosen by sortField.
 * Text fields are upper-cased before comparing, so case is ignored. Descending order is applied by
 * swapping the two operands rather than negating the result.
 */
package unnamed;

import androidx.media3.common.MediaItem;

import com.abc.reproductor.ServicioReproduccionMedios;

import java.util.Comparator;

// MediaItem comparator
public final class MediaItemComparator implements Comparator {
    /**
     * Selects the field compared in the switch: 0 track number, 1 display title, 2 title, 3 album
     * title, 4 artist, 5 composer, 6 genre, 7 albumId extra; any other value sorts by title like
     * 2.
     */
    public final int sortField;
    /**
     * When true, each field comparison swaps its operands, reversing the order.
     */
    public final boolean descending;
    public MediaItemComparator(ServicioReproduccionMedios ctx, final boolean desc, final int sortF) {
        this.descending = desc;
        sortField = sortF;
    }
    @Override
    public int compare(Object first, Object second) {
        MediaItem left = (MediaItem)first;
        MediaItem right = (MediaItem)second;
        // Two null items, or two items both without metadata, compare equal.
        if (left == null && right == null) {
            return 0;

        } else if (left.mediaMetadata == null && right.mediaMetadata == null) {
            return 0;
        } else if (left.mediaMetadata == null && right.mediaMetadata != null) {
            // An item without metadata goes before one with it when ascending and after it when
            // descending, the mirror of the branch below.
            return descending? 1: -1;

        }
        // A null right item, or one without metadata, makes left sort later when ascending
        // (returns 1) and earlier when descending.
        if (right == null || left.mediaMetadata != null && right.mediaMetadata == null) {
           return descending? -1: 1;
      }
        // Comparing through Boolean.equals treats a null isBrowsable as false instead of unboxing
        // it.
        Boolean boolVale = true;
        String leftSide;
        CharSequence rightSide;
        // If either item is browsable, sortField is ignored and both are ordered by display title;
        // e.g. Rock against jazz compares ROCK with JAZZ, so jazz sorts first when ascending.
        if (boolVale.equals(left.mediaMetadata.isBrowsable) || boolVale.equals(right.mediaMetadata.isBrowsable)) {
            if (!descending) {
                leftSide = left.mediaMetadata.displayTitle.toString();
                rightSide = right.mediaMetadata.displayTitle;
            }
            else {
                leftSide = right.mediaMetadata.displayTitle.toString();
                rightSide = left.mediaMetadata.displayTitle;
            }


            // Because of the swap above, a descending call compares right against left, so the
            // sign flips without negation.
            return leftSide.toUpperCase().compareTo(rightSide.toString().toUpperCase());
        }

        switch (sortField) {
            case 0:
                // In every field case, an item missing the value sorts after one that has it,
                // and two items both missing it compare equal.
                if (left.mediaMetadata.trackNumber != null) {
                    if (right.mediaMetadata.trackNumber == null) {
                        return -1;
                    } else {
                        // Subtracting track numbers gives the sign directly: ascending, track 3
                        // against track 5 returns -2, and descending swaps this to 5 - 3 = 2.
                        return descending ? right.mediaMetadata.trackNumber.intValue() - left.mediaMetadata.trackNumber.intValue() : left.mediaMetadata.trackNumber.intValue() - right.mediaMetadata.trackNumber.intValue();
                    }
                } else return right.mediaMetadata.trackNumber == null ? 0 : 1;
            case 1:
                // Display Title
                if (left.mediaMetadata.displayTitle != null) {
                    // The missing-value result here does not depend on descending, so items
                    // lacking a display title stay at the end in both directions.
                    if (right.mediaMetadata.displayTitle == null) {
                        return -1;
                    }
                    if (descending) {
                        return right.mediaMetadata.displayTitle.toString().toUpperCase().compareTo(left.mediaMetadata.displayTitle.toString().toUpperCase());
                    } else {
                        return left.mediaMetadata.displayTitle.toString().toUpperCase().compareTo(right.mediaMetadata.displayTitle.toString().toUpperCase());
                    }
                } else
                    return right.mediaMetadata.displayTitle == null ? 0 : 1;

            case 2:
                // Title
                if (left.mediaMetadata.title != null) {
                    if (right.mediaMetadata.title == null) {
                        return -1;
                    }
                    if (descending) {
                        return right.mediaMetadata.title.toString().toUpperCase().compareTo(left.mediaMetadata.title.toString().toUpperCase());
                    } else {
                        return left.mediaMetadata.title.toString().toUpperCase().compareTo(right.mediaMetadata.title.toString().toUpperCase());
                    }
                } else
                    return right.mediaMetadata.title == null ? 0 : 1;

            case 3:
                // Album title
                if (left.mediaMetadata.albumTitle != null) {
                    if (right.mediaMetadata.albumTitle == null) {
                        return -1;
                    }
                    if (descending) {
                        return right.mediaMetadata.albumTitle.toString().toUpperCase().compareTo(left.mediaMetadata.albumTitle.toString().toUpperCase());
                    } else {
                        return left.mediaMetadata.albumTitle.toString().toUpperCase().compareTo(right.mediaMetadata.albumTitle.toString().toUpperCase());
                    }
                } else return right.mediaMetadata.albumTitle == null ? 0 : 1;
            case 4:
                // Artist
                if (left.mediaMetadata.artist != null) {
                    if (right.mediaMetadata.artist == null) {
                        return -1;
                    }
                    if (descending) {
                        return right.mediaMetadata.artist.toString().toUpperCase().compareTo(left.mediaMetadata.artist.toString().toUpperCase());
                    } else {
                        return left.mediaMetadata.artist.toString().toUpperCase().compareTo(right.mediaMetadata.artist.toString().toUpperCase());
                    }
                } else return right.mediaMetadata.artist == null ? 0 : 1;
            case 5:
                // Composer
                if (left.mediaMetadata.composer != null) {
                    if (right.mediaMetadata.composer == null) {
                        return -1;
                    }
                    if (descending) {
                        return right.mediaMetadata.composer.toString().toUpperCase().compareTo(left.mediaMetadata.composer.toString().toUpperCase());
                    } else {
                        return left.mediaMetadata.composer.toString().toUpperCase().compareTo(right.mediaMetadata.composer.toString().toUpperCase());
                    }
                } else return right.mediaMetadata.composer == null ? 0 : 1;
            case 6:
                // Genre
                if (left.mediaMetadata.genre != null) {
                    if (right.mediaMetadata.genre == null) {
                        return -1;
                    }
                    if (descending) {
                        return right.mediaMetadata.genre.toString().toUpperCase().compareTo(left.mediaMetadata.genre.toString().toUpperCase());
                    } else {
                        return left.mediaMetadata.genre.toString().toUpperCase().compareTo(right.mediaMetadata.genre.toString().toUpperCase());
                    }
                } else return right.mediaMetadata.genre == null ? 0 : 1;


            // Album id is read from the extras bundle, so only whether the bundle exists decides
            // the missing-value case.
            case 7:
                // Album id
                if (left.mediaMetadata.extras != null) {
                    // Equal album ids compare equal.
                    if (right.mediaMetadata.extras == null) {
                        return -1;
                    }
                    // Bundle.getInt returns 0 for a missing albumId key, so a bundle without it
                    // sorts as album 0; Integer.compare gives -1, 0 or 1.
                    return descending? Integer.compare(right.mediaMetadata.extras.getInt("albumId"), left.mediaMetadata.extras.getInt("albumId")):
                            Integer.compare(left.mediaMetadata.extras.getInt("albumId"), right.mediaMetadata.extras.getInt("albumId"));
                } else return right.mediaMetadata.extras == null ? 0 : 1;

            // Unknown sortField values fall back to ordering by title, the same as case 2.
            default:
                // Title
                if (left.mediaMetadata.title != null) {
                    if (right.mediaMetadata.title == null) {
                        return -1;
                    }
                    CharSequence leftSide2;
                    CharSequence rightSide2;
                    if (descending) {
                        leftSide2 = right.mediaMetadata.title;
                        rightSide2 = left.mediaMetadata.title;
                    } else {
                        leftSide2 = left.mediaMetadata.title;
                        rightSide2 = right.mediaMetadata.title;
                    }
                    return leftSide2.toString().toUpperCase().compareTo(rightSide2.toString().toUpperCase());
                } else
                    return right.mediaMetadata.title == null ? 0 : 1;
        }
    }
}
