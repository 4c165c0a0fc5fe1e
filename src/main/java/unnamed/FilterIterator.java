/*
 * Lazily yields only the source elements that the predicate accepts, producing each one on demand
 * through computeNext of the ComputingIterator base.
 */
package unnamed;

import com.google.common.base.Predicate;
import java.util.Iterator;

/** Iterates over the elements of a source iterator that pass a filter. */
public final class FilterIterator extends ComputingIterator {
    public final Iterator source;
    public final Predicate predicate;

    public FilterIterator(Iterator source, Predicate predicate) {
      this.source = source;
      this.predicate = predicate;
    }

    @Override
    public final Object computeNext() {
      while (source.hasNext()) {
        Object element = source.next();
        if (predicate.apply(element)) {
          return element;
        }
      }
      // Marks the end once the source runs out, so the null returned here is not treated as an
      // element.
      state = IteratorState.DONE;
      return null;
    }
  }
