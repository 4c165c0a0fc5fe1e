// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

import android.view.View;
import com.google.android.material.internal.CheckableImageButton;

public class IconLayout {
    public View.OnClickListener iconClickListener;
    public CheckableImageButton iconView;
}
