// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

import java.util.ArrayList;

public class ListResult {
    public ListResult(ListLoader loader, ArrayList items) {
    }
}
