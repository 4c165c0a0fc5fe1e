/*
 * Holds a list reference that starts as the shared immutable empty list, so callers replace it
 * rather than add to it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListHolder {
    public List items = Collections.emptyList();
}
