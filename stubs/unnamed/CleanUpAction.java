// Stand-in for Google datatransport's clean-up transaction of its event store (not served).
package unnamed;

public class CleanUpAction implements Transformer {
    public CleanUpAction(LogEventStore store, long cutoff) {
    }

    @Override
    public Object transform(Object input) {
        return null;
    }
}
