// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

import java.util.Iterator;

public final class DelimitedRangesIterator implements Iterator {
    public DelimitedRangesIterator(DelimitedRangesSequence sequence) {
    }

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        return null;
    }
}
