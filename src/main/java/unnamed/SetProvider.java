/*
 * Builds an unmodifiable set from providers: each singleton provider adds one element and each
 * collection provider adds all of its elements. get calls every collection provider first to learn
 * the total size, then sizes a HashSet so it never resizes. After that it adds the singletons and
 * the collection items, rejecting nulls. Duplicates collapse into one entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SetProvider implements SessionProviderContract {
    public final List singletons;
    public final List collectionProviders;
    static {
        OptionalSupplier.of(Collections.emptySet());
    }

    public SetProvider(List singletons, List collectionProviders, SetProviderMarker marker) {
        this.singletons = singletons;
        this.collectionProviders = collectionProviders;
    }

    public static SetProviderBuilder sizedBuilder(int initialCapacity, int maxCapacity) {
        return new SetProviderBuilder(initialCapacity, maxCapacity, null);
    }

    @Override
    public final Set get() {
        int singletonsSize = this.singletons.size();
        ArrayList<Collection> collectionList = new ArrayList(this.collectionProviders.size());
        int totalSize = singletonsSize;

        for (
            int i = 0,
            size = collectionProviders.size();
            i < size;
            ++i) {
            Collection collection = (Collection) ((Provider3) collectionProviders.get(i)).get();
            totalSize += collection.size();
            collectionList.add(collection);
        }

        int capacity;
        // Capacity examples: a total of 2 gives 3, and a total of 12 gives 12/0.75+1 = 17, so the
        // default 0.75 load factor fits all 12 without rehashing; totals of 2^30 or more use
        // Integer.MAX_VALUE.
        if (totalSize < 3) {
            capacity = totalSize + 1;
        } else {
            capacity = totalSize < 1073741824 ? (int) ((float) totalSize / 0.75F + 1.0F) :
                    Integer.MAX_VALUE;
        }

        HashSet<Object> resultSet = new HashSet(capacity);
        for (int i = 0,
             size = singletons.size();
             i < size; ++i
        ) {
            Object provided = ((Provider3) singletons.get(i)).get();
            // A null element throws NullPointerException and no set is returned.
            Objects.requireNonNull(provided);
            resultSet.add(provided);
        }

        for (int i = 0, size = collectionList.size(); i < size; ++i) {
            for (Object item : collectionList.get(i)) {
                Objects.requireNonNull(item);
                resultSet.add(item);
            }
        }
        return Collections.unmodifiableSet(resultSet);
    }
}
