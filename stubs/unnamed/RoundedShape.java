// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

public class RoundedShape {
    public Path shapePath;
    public RectF bounds;
    public float cornerRadius;
}
