// Stand-in for Google datatransport's cursor reader for dropped-event metrics (not served).
package unnamed;

import java.util.Map;

public class CursorHandler implements Transformer {
    public CursorHandler(LogEventStore store, Map droppedBySource, MetricsBuilder builder, int kind) {
    }

    @Override
    public Object transform(Object input) {
        return null;
    }
}
