/*
 * Mutable record holding attributes, a count, a label and a deadline, where the deadline starts at
 * -1.
 */
package unnamed;

import java.util.HashMap;

public final class ParsedRecord {
    public HashMap attributes = new HashMap<>();
    public int count = 0;
    public String label = "";
    public long deadline = -1;

    public ParsedRecord() {
    }
}
