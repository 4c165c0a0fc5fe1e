/*
 * Sorted key-set view whose first, last and comparator read straight from backingSortedMap. Each
 * range call wraps the matching headMap, subMap or tailMap in a new KeySortedSet bound to the same
 * outer GroupedMap. Because SortedMap range maps are views, range sets reflect later changes to
 * the map they came from.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedMap;
import java.util.SortedSet;

public class KeySortedSet extends MapKeySet implements SortedSet {
    public final GroupedMap outerMap;

    public KeySortedSet(GroupedMap outerMap, SortedMap sortedMap) {
        super(outerMap, sortedMap);
        this.outerMap = outerMap;
    }

    public SortedMap backingSortedMap() {
        return (SortedMap) map;
    }

    @Override
    public final Object first() {
        // firstKey, and lastKey below, throw NoSuchElementException when the map is empty.
        return backingSortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        SortedMap headMap = backingSortedMap().headMap(obj);
        return new KeySortedSet(outerMap, headMap);
    }

    @Override
    public final Object last() {
        return backingSortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        // As with SortedMap.subMap, the lower bound is inclusive and the upper bound exclusive.
        SortedMap subMap = backingSortedMap().subMap(obj, obj2);
        return new KeySortedSet(outerMap, subMap);
    }

    @Override
    public SortedSet tailSet(Object obj) {
        SortedMap tailMap = backingSortedMap().tailMap(obj);
        return new KeySortedSet(outerMap, tailMap);
    }

    @Override
    public final Comparator comparator() {
        return backingSortedMap().comparator();
    }
}
