/*
 * Immutable record that hands id and key to BaseKeyed and stores a count, timestamp, tag and label
 * in final fields.
 */
package unnamed;

public final class TaggedValue extends BaseKeyed
{
    public final int count;
    public final long timestamp;
    public final String tag;
    public final String label;

    public TaggedValue(int id, String key, int count, long timestamp, String tag, String label, long unused) {
        super(id, key);
        this.count = count;
        this.timestamp = timestamp;
        this.tag = tag;
        this.label = label;
    }
}
