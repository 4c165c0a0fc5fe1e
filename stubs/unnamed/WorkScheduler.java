// Stand-in for Google datatransport's work scheduler (not served).
package unnamed;

public interface WorkScheduler {
    void schedule(EventContext context, int attempt);
}
