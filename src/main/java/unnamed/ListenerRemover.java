/*
 * When a service call finishes, removes one TaskCompleter from its owner's listener collection;
 * the result itself is ignored.
 */
package unnamed;

public final class ListenerRemover implements FinishCallback {
    public final ServiceClient owner;
    public final TaskCompleter listener;

    public ListenerRemover(ServiceClient serviceClient, TaskCompleter taskCompleter) {
        this.owner = serviceClient;
        this.listener = taskCompleter;
    }

    @Override
    public final void onFinished(ServiceResult serviceResult) {
        ServiceClient owner = this.owner;
        TaskCompleter listener = this.listener;
        // Removal runs under owner.lock, serialized with any other code locking it.
        synchronized (owner.lock) {
            owner.listeners.remove(listener);
        }
    }
}
