/*
 * A click handler that opens the library screen for a category, or shows a message when the media
 * service's library list is null or empty. The category code and name go into the intent only when
 * the tag is non-empty, and otherwise the library opens without them.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.abc.reproductor.BibliotecaActivity;
import com.abc.reproductor.Global;
import com.abc.reproductor.MainActivity;
import com.abc.reproductor.R;
import com.abc.reproductor.ServicioReproduccionMedios;

public final class CategoryClickListener
        implements View.OnClickListener
{
    public final MainActivity activity;
    public final String categoryTag;
    public final int categoryCode;
    public final String categoryName;

    public CategoryClickListener(MainActivity mainActivity, String tag, int code, String name)
    {
        activity = mainActivity;
        categoryTag = tag;
        categoryCode = code;
        categoryName = name;
    }

    @Override
    public final void onClick(View view)
    {
        // The null check runs before size, so a missing list never has size called on it, and both
        // the null and the empty case return here without launching.
        if (ServicioReproduccionMedios.libraryItems == null || ServicioReproduccionMedios.libraryItems.size() == 0)
        {
            Global.showMessageById(activity.activity, activity.mainFlipper, R.string.Tostada1);
            return;
        }
        Intent intent = new Intent(activity.activity, BibliotecaActivity.class);
        // TextUtils.isEmpty is true for both null and "", so either tag skips both extras even
        // when a code and name were given.
        if (!TextUtils.isEmpty(categoryTag))
        {
            intent.putExtra("c\u00f3digoCategor\u00eda", categoryCode);
            intent.putExtra("nombreCategor\u00eda", categoryName);
        }
        activity.launchLibrary(intent);
     }
}
