/*
 * Singleton. compare takes each list's maximum by natural order with Collections.max and delegates
 * to compareRank, so an empty list throws NoSuchElementException.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

// Orders lists by their largest element.
public final class MaxListComparator implements Comparator {
    public static final MaxListComparator INSTANCE = new MaxListComparator();

    private MaxListComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((RankedEntry) Collections.max((List) obj)).compareRank((RankedEntry) Collections.max((List) obj2));
    }
}
