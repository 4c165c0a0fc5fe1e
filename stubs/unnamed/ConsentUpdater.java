// Stand-in for the User Messaging Platform's internal consent updater (not served).
package unnamed;

import java.util.concurrent.Executor;

public final class ConsentUpdater {
    public final Executor executor = Runnable::run;
}
