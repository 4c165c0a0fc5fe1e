/*
 * Presents an ImmutableEntrySet as a fixed-size list of key-value pairs. It reads them from the
 * backing set's interleaved array and builds a new immutable entry on each get.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.util.AbstractMap;

public final class ImmutableEntryView extends AbstractEntrySet
{
    public final ImmutableEntrySet backing;

    public ImmutableEntryView(final ImmutableEntrySet backing) {
        this.backing = backing;
    }

    @Override
    public final Object get(final int n) {
        // The index is checked against the pair count, not the array length; pair 2, for example,
        // reads slots 4 and 5.
        Preconditions.checkElementIndex(n, this.backing.length);
        // Keys and values are stored interleaved in one array.
        final int keyIndex = n << 1;
        final Object key = this.backing.entries[keyIndex];
        // getClass forces a NullPointerException if the key or value slot is null.
        key.getClass();
        final Object value = this.backing.entries[keyIndex + 1];
        value.getClass();
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final int size() {
        return this.backing.length;
    }

    @Override
    public final boolean isFixedSize() {
        return true;
    }
}
