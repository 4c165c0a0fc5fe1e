package unnamed;

public final class WaiterNode {

    /**
     * Shared marker node, built without recording any thread.
     */
    public static final WaiterNode EMPTY = new WaiterNode(false);

    public volatile Thread thread;

    public volatile WaiterNode next;

    /**
     * Stores the calling thread as this node's waiter.
     */
    public WaiterNode() {
        FutureState.atomicHelper.setThread(this, Thread.currentThread());
    }

    // Builds a node without registering the current thread.
    public WaiterNode(boolean marker) {
    }
}
