// Stand-in for Google datatransport's event store interface (not served).
package unnamed;

public interface EventStore {
}
