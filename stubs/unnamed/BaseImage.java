// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public class BaseImage {
    public Drawable getDrawable() {
        return null;
    }

    public double getScale() {
        return 0;
    }

    public Uri getImageUri() {
        return null;
    }

    public int getHeight() {
        return 0;
    }

    public int getWidth() {
        return 0;
    }
}
