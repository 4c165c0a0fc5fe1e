/*
 * Static helpers that push elevation values into views whose background is an ElevationDrawable,
 * and that pick shape delegates by type. refreshElevation and updateElevation recompute a
 * drawable's elevation from the view's ancestors and rebuild its shape only when that total
 * changes; other backgrounds are left alone.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

public final class ElevationUtils {

    public static void setElevation(View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof ElevationDrawable) {
            ElevationDrawable elevationDrawable = (ElevationDrawable) background;
            elevationDrawable.setElevation(elevation);
        }
    }

    private ElevationUtils() {}

    /**
     * Type 1 gives a RoundedShapeDelegate; 0 and every other value give a DefaultShapeDelegate.
     */
    public static ShapeDelegateBase createShapeDelegate(int shapeType) {
        switch (shapeType) {
            case 0:
                return new DefaultShapeDelegate();
            case 1:
                return new RoundedShapeDelegate();
            default:
                return new DefaultShapeDelegate();
        }
    }

    public static void refreshElevation(View view) {
        Drawable background = view.getBackground();

        if (background instanceof ElevationDrawable) {
            ElevationDrawable elevationDrawable = (ElevationDrawable) background;
            updateElevation(view, elevationDrawable);
        }
    }

    public static void updateElevation(View view, ElevationDrawable elevationDrawable) {
        ElevationState elevationState = elevationDrawable.state;
        ShadowConfig shadowConfig = elevationState.config;

        // With no shadow config, or with shadows disabled, the stored elevation stays as it is.
        if (shadowConfig == null || !shadowConfig.enabled) {
            return;
        }

        ViewParent parent = view.getParent();
        float cumulativeElevation = 0.0f;

        // Sums the elevations of View ancestors, stopping at the first parent that is not a View;
        // parents at 2 and 4 give 6.
        while (parent instanceof View) {
            View parentView = (View) parent;
            cumulativeElevation += ViewCompat.getElevation(parentView);
            parent = parent.getParent();
        }

        ElevationState updatedState = elevationDrawable.state;
        // Equal totals skip the shape rebuild.
        if (updatedState.elevation != cumulativeElevation) {
            updatedState.elevation = cumulativeElevation;
            elevationDrawable.updateShape();
        }
    }
}
