/*
 * Supplies a view's outline as a rounded rectangle taken from the RoundedShape's bounds and corner
 * radius.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {

    public final RoundedShape shape;

    public RoundedOutlineProvider(RoundedShape shape) {
        this.shape = shape;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        RoundedShape roundedShape = this.shape;
        // Without a shape path, or with empty bounds, the outline is left unset.
        if (roundedShape.shapePath != null && !roundedShape.bounds.isEmpty()) {
            RectF bounds = roundedShape.bounds;
            // Casting truncates toward zero, so bounds 10.7 to 99.9 become 10 to 99.
            int left = (int) bounds.left;
            int top = (int) bounds.top;
            int right = (int) bounds.right;
            int bottom = (int) bounds.bottom;
            float cornerRadius = roundedShape.cornerRadius;
            outline.setRoundRect(left, top, right, bottom, cornerRadius);
        }
    }
}
