// Stand-in for Google datatransport's event store configuration (not served).
package unnamed;

public class EventStoreConfig {
    public long getCleanUpAge() {
        return 0L;
    }
}
