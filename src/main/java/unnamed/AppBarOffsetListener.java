package unnamed;

import com.abc.reproductor.BibliotecaActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fades the expanded header out as the app bar collapses: fully opaque when expanded, transparent
 * when fully collapsed.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final BibliotecaActivity activity;

    public AppBarOffsetListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getTotalScrollRange();
        float alpha = range == 0 ? 1f : 1f - Math.abs(verticalOffset) / (float) range;
        this.activity.headerLayout.setAlpha(alpha);
    }
}
