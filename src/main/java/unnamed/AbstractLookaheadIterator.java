/*
 * An iterator whose subclass supplies values through computeNext. hasNext fetches one value ahead
 * and holds it in nextValue until next hands it out. The state field moves between NOT_READY,
 * READY, DONE and FAILED, and a subclass ends the sequence by setting state to DONE inside
 * computeNext.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator that computes each element ahead of time through {@link #computeNext}.
 * Removal is not supported.
 */
public abstract class AbstractLookaheadIterator implements Iterator {

  public IteratorState state = IteratorState.NOT_READY;
  public Object nextValue;

  public abstract String computeNext();

  @Override
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  @Override
  public final boolean hasNext() {
    if (state == IteratorState.FAILED) {
      throw new IllegalStateException();
    }
    return switch (state) {
      case DONE -> false;
      case READY -> true;
      default -> tryToComputeNext();
    };
  }

  private boolean tryToComputeNext() {
    // If computeNext throws, or calls hasNext on this iterator, the state stays FAILED, so every
    // later hasNext call throws IllegalStateException.
    state = IteratorState.FAILED; // don't reenter
    nextValue = computeNext();
    if (state != IteratorState.DONE) {
      this.state = IteratorState.READY;
      return true;
    }
    return false;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Going back to NOT_READY makes the next hasNext compute a new value, and clearing nextValue
    // drops the iterator's reference to the element it returned.
    this.state = IteratorState.NOT_READY;
    Object result = this.nextValue;
    nextValue = null;
    return result;
  }
}
