// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

import android.os.Bundle;

public class ModuleServiceClient {
    public static ReviewLogger logger;
    public ServiceClient connection;
    public String packageName;

    public static Bundle defaultOptions() {
        return null;
    }
}
