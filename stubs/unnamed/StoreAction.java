// Stand-in for a Google datatransport event store transaction (not served).
package unnamed;

public class StoreAction implements Transformer {
    public StoreAction(LogEventStore store, int kind) {
    }

    @Override
    public Object transform(Object input) {
        return null;
    }
}
