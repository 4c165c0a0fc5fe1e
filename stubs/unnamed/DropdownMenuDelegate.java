// Stand-in for a Material internal (the dropdown-menu end-icon delegate; not served under this name).
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class DropdownMenuDelegate {
    public AutoCompleteTextView autoCompleteView;
    public boolean popupShowing;
    public View endIconView;

    public void setIconChecked(boolean checked) {
    }
}
