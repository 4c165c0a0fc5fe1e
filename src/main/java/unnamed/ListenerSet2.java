/*
 * Listener set whose dispatchOnce calls onDispatch on its listeners at most once; the synchronized
 * flag check turns later or concurrent calls into no-ops.
 */
package unnamed;

import java.util.Set;

public final class ListenerSet2 extends ListenerSet {
    public boolean dispatched = false;

    public ListenerSet2(final Set set) {
        super(set);
    }

    public final synchronized void dispatchOnce() {
        if (!this.dispatched) {
            this.forEachListener(new ListenerAction() {     @Override     public final   void   notifyListener(Object obj) {         ((DispatchListener)obj).onDispatch();     }});this.dispatched = true;
            return;
        }
    }


}
