/*
 * BroadcastReceiver that fans one broadcast out to each receiver in a ReceiverRegistry whose
 * IntentFilter lists the intent's action. The receivers run while the registry's lock is held.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ReceiverDispatcher extends BroadcastReceiver {

    public final ReceiverRegistry receiverRegistry;

    public ReceiverDispatcher(ReceiverRegistry registry) {
        this.receiverRegistry = registry;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ReceiverRegistry registry = this.receiverRegistry;
        synchronized (registry) {
            // Matches are collected first and invoked afterwards. A receiver that changes
            // registry.filters on this thread, which the reentrant lock allows, therefore does not
            // disturb the entry iteration.
            ArrayList arrayList = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) registry.filters.entrySet()) {
                // Only the action is tested; the filters' categories and data are not consulted.
                boolean iHasAction = ((IntentFilter) entry.getValue()).hasAction(intent.getAction());
                if (iHasAction) {
                    arrayList.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
            }
        }
    }
}
