/*
 * Builds an ads manager: one shared state object goes to a new handle and to event and error
 * listeners. The manager is then created from the module's settings and started.
 */
package unnamed;

import android.content.Context;

public final class AdsManagerFactory {

    public static final AdsManagerHandle createManager(Context context, AdsCallback callback) {
        AdsState state = new AdsState(context);
        AdsManagerHandle handle = new AdsManagerHandle(state);
        AdsEventListener eventListener = new AdsEventListener(state, callback, handle);
        AdsErrorListener errorListener = new AdsErrorListener(state, handle);

        // Because the manager is assigned and started under state.lock, code that also locks it
        // sees the manager only after start() has run.
        synchronized (state.lock) {
            state.manager = new AdsManagerImpl(state.context,
                    AdsModule.instance.settings.getConfig(), eventListener, errorListener);
            state.manager.start();
            return handle;
        }
    }
}
