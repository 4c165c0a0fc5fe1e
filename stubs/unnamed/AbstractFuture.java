// Stand-in for a shrunk Guava future base with an asFuture() member (not the public com.google.common.util.concurrent.AbstractFuture API).
package unnamed;

import java.util.concurrent.Future;

public abstract class AbstractFuture {
    public abstract Future asFuture();
}
