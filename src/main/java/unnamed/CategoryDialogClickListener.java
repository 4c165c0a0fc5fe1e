/*
 * Dialog click handler that asks the media service to reload a category list: it turns the tapped
 * item index into a category code and starts ServicioReproduccionMedios with the action
 * "recargarListaCategoria" and that code as an extra.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import com.abc.reproductor.ServicioReproduccionMedios;

public final class CategoryDialogClickListener implements DialogInterface.OnClickListener {

    public final CategoryDialog parent;

    public CategoryDialogClickListener(CategoryDialog parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent("recargarListaCategoria", null,
                this.parent.activity.getApplicationContext(), ServicioReproduccionMedios.class);
        int category;
        // Indices shift up by one: 1 becomes 2, 2 becomes 3 and 3 becomes 4, while 0 or any other
        // index becomes 1.
        switch (which) {
            case 1:
                category = 2;
                break;
            case 2:
                category = 3;
                break;
            case 3:
                category = 4;
                break;
            default:
                category = 1;
        }
        intent.putExtra("c\u00f3digoCategor\u00eda", category);
        this.parent.activity.getApplicationContext().startService(intent);
    }
}
