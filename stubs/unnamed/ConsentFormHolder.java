// Stand-in for the User Messaging Platform's internal holder of the loaded consent form (not
// served): it never holds one.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormHolder {
    public final AtomicReference<Object> form = new AtomicReference<>();
}
