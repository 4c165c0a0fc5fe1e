/*
 * A bounded queue whose only setting, the value 4, goes to its parent constructor.
 */
package unnamed;

public final class FixedSizeQueue extends AbstractBoundedQueue {

    public FixedSizeQueue() {
        super(4);
    }
}
