/*
 * Returns an ElapsedTimeSignal with the milliseconds since the refresh timestamp in the shared
 * settings; for example, a timestamp taken 5000 ms ago gives 5000.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class TimestampCallable implements Callable {

    public TimestampCallable(SignalSource source) {
    }

    @Override
    public final Object call() {
        AdsModule module = AdsModule.instance;
        long elapsed = System.currentTimeMillis() - module.settingsManager.settings().getRefreshInfo().timestamp;
        return new ElapsedTimeSignal(elapsed);
    }
}
