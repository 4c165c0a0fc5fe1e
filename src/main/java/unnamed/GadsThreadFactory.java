/*
 * Wraps the default thread factory and names each new thread "gads-" plus a counter, giving
 * gads-1, gads-2 and so on.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class GadsThreadFactory implements ThreadFactory {
    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * The atomic counter keeps thread numbers distinct when threads are created concurrently.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    @Override
    public final Thread newThread(Runnable r) {
        AtomicInteger i = this.threadCount;
        final Thread thread;
        (thread = this.defaultFactory.newThread(r)).setName("gads-" + i.getAndIncrement());
        return thread;
    }
}
