/*
 * Reads four highlight dimensions from the view's resources once, in the constructor. It then uses
 * them to size a text view and to choose where that view sits horizontally. measureView fixes the
 * width and caps the height. computeHorizontalPosition centres the view on a target, shifts it by
 * a fixed offset and clamps it to a range, allowing for the view's margins. Both methods cast the
 * view's layout params to MarginLayoutParams, so the view must carry margin params.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.abc.reproductor.R;
import com.google.android.gms.cast.framework.internal.featurehighlight.FeatureHighlightView;

public final class FeatureHighlightLayout {
    public final Rect bounds = new Rect();
    public final int innerMargin;
    public final int innerRadius;
    public final FeatureHighlightView highlight;
    public final int textHorizontalOffset;
    public final int textMaxWidth;

    public FeatureHighlightLayout(FeatureHighlightView featureHighlightView) {
        highlight = featureHighlightView;
        Resources resources = featureHighlightView.getResources();
        innerRadius = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_inner_radius);
        innerMargin = resources.getDimensionPixelOffset(R.dimen.cast_libraries_material_featurehighlight_inner_margin);
        textMaxWidth = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_max_width);
        textHorizontalOffset = resources.getDimensionPixelSize(R.dimen.cast_libraries_material_featurehighlight_text_horizontal_offset);
    }

    /**
     * Centres the view on targetCenter, then shifts it by textHorizontalOffset toward the wider
     * side; a tie shifts right. It then clamps so the view plus its margins stays within
     * minPosition..maxPosition. For example, with range 0..1000, width 200, center 300, offset 40
     * and margins of 16, the start is 300-100+40=240, and both checks pass. With center 50, the
     * start is 50-100+40=-10, which fails the left check, so the result is 0+16=16.
     */
    public final int computeHorizontalPosition(View view, int minPosition, int maxPosition, int viewWidth, int targetCenter) {
        // Throws ClassCastException if the view's layout params are not MarginLayoutParams.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int position = targetCenter - viewWidth / 2;
        if (targetCenter - minPosition <= maxPosition - targetCenter) {
            position += textHorizontalOffset;
        } else {
            position -= textHorizontalOffset;
        }
        // The left check runs first. If the view plus its margins is wider than the whole range,
        // the left clamp wins and the right edge may overflow.
        if (position - marginLayoutParams.leftMargin < minPosition) {
            return minPosition + marginLayoutParams.leftMargin;
        }
        if (position + viewWidth + marginLayoutParams.rightMargin > maxPosition) {
            return (maxPosition - viewWidth) - marginLayoutParams.rightMargin;
        }
        return position;
    }

    public final void measureView(View view, int deviceWidth, int innerMaxWidth) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // Width is exactly the smaller of deviceWidth minus both margins and textMaxWidth. For
        // example, a deviceWidth of 400 with margins of 16 gives min(368, 300)=300 when
        // textMaxWidth is 300. Height may be anything up to innerMaxWidth.
        view.measure(View.MeasureSpec.makeMeasureSpec(Math.min(deviceWidth - lp.leftMargin - lp.rightMargin, textMaxWidth),
                View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(innerMaxWidth, View.MeasureSpec.AT_MOST));
    }
}
