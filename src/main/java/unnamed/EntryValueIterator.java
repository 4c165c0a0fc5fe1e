package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * An Iterator that transforms the Entry elements of an underlying Map
 * Iterator to return their value elements.
 */
public final class EntryValueIterator extends TransformingIterator {
    public EntryValueIterator(Iterator i) { super(i); }
    @Override
    public final Object transform(Object oin) {
        // The underlying iterator must yield Map.Entry objects. Anything else throws
        // ClassCastException.
        Map.Entry in = (Map.Entry) oin;
        return in.getValue();
    }
}
