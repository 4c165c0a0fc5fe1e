// Stand-in for the User Messaging Platform's internal consent form loader (not served): it loads
// no form.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {

    public final AtomicReference<Object> formReference = new AtomicReference<>();

    public final Executor executor = Runnable::run;

    public void loadForm() {
    }
}
