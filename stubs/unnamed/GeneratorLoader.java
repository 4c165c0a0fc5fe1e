// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.content.Context;

public class GeneratorLoader {
    public GeneratorLoader(Object p0, Context p1, AdapterCreator p2) {
    }

    public static <T> T load(Object p0, boolean p1) {
        return null;
    }
}
