// Stand-in for Google datatransport's SQLite event store (not served).
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class LogEventStore implements EventStore, MetricsStore {
    public static PayloadEncoding DEFAULT_ENCODING;
    public EventClock clock;
    public EventStoreConfig config;

    /**
     * Never runs the action; datatransport runs it inside a transaction.
     */
    public Object runInTransaction(Transformer action) {
        return null;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }

    public static Object withCursor(Cursor cursor, Transformer handler) {
        return null;
    }
}
