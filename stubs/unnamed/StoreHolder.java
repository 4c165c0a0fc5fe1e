// Stand-in for a Google datatransport class holding an event store (not served).
package unnamed;

public class StoreHolder {
    public EventStore store;
}
