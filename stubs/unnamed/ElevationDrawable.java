// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ElevationDrawable extends Drawable {
    public ElevationState state;

    public void setElevation(float p0) {
    }

    public void updateShape() {
    }
}
