package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.abc.reproductor.ImagenActivity;
import com.abc.reproductor.PD_InfoActivity;

/**
 * Opens a tapped diagram of the dynamics processor help in the image viewer, where it can be
 * zoomed.
 */
public final class InfoImageClickListener implements View.OnClickListener {
    public final PD_InfoActivity activity;

    public InfoImageClickListener(PD_InfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ImagenActivity.imageDrawable = ImagenActivity.cachedDrawable = ((ImageView) view).getDrawable();
        // The viewer shows imageDrawable in selection mode, without rotation for a diagram.
        this.activity.startActivity(new Intent(this.activity, ImagenActivity.class)
                .putExtra("selecciónImagen", true)
                .putExtra("permitirRotación", false));
    }
}
