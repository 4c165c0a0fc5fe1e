// Stand-in for Google datatransport's work initializer (not served).
package unnamed;

public class SchedulerInit {
    public EventStore store;
    public WorkScheduler scheduler;
}
