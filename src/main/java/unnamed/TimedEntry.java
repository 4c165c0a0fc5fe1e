/*
 * Copies a header's id and records the creation time from the system clock; lastAccess starts at
 * 0.
 */
package unnamed;

public final class TimedEntry {

    public final int id;
    public long lastAccess;
    public final long createdAt;

    public TimedEntry(EntryHeader header) {
        id = header.id;
        Clocks.DEFAULT.getClass();
        createdAt = System.currentTimeMillis();
    }
}
