// Stand-in for an mp4parser internal (shrunk copy; not served under this name).
package unnamed;

import java.io.IOException;

public abstract class AbstractBoxParser implements BoxParser {
    public Box parseBox(DataSource p0, BoxContainer p1) throws IOException {
        return null;
    }
}
