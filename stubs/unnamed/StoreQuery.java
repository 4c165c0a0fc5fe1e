// Stand-in for a Google datatransport event store query (not served).
package unnamed;

public class StoreQuery implements Transformer {
    public StoreQuery(int kind) {
    }

    @Override
    public Object transform(Object input) {
        return null;
    }
}
