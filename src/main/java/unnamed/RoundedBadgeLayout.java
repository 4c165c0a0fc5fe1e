/*
 * Builds a rounded, colored badge from a ColoredSeries: an optional text label followed by an
 * image that shows either a single drawable or an animation of several. The constructor does all
 * the layout work, and onAttachedToWindow starts the animation if one was built. Drawables are
 * unwrapped from the object handle on each data point; one that fails to unwrap is logged and
 * skipped.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public final class RoundedBadgeLayout extends RelativeLayout {

    /**
     * Eight values give all four corners the same x and y radius of 5 pixels.
     */
    public static final float[] CORNER_RADII = {5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f};
    /**
     * Built only when there are at least two data points; stays null otherwise.
     */
    public AnimationDrawable animation;

    public RoundedBadgeLayout(Context context, ColoredSeries options, LayoutParams layoutParams) {
        super(context);
        Checks.checkNotNull(options);

            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(CORNER_RADII, null, null));
            // Background fill comes from labelColor; the label text color comes from accentColor.
            shapeDrawable.getPaint().setColor(options.labelColor);
            setLayoutParams(layoutParams);
            setBackground(shapeDrawable);

            // These params are filled in before the image view exists, so the
            // RIGHT_OF rule is added only when a label was created.
            RelativeLayout.LayoutParams imageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            String label = options.label;
            // A null or empty label adds no TextView, and the image then gets no RIGHT_OF rule and
            // sits at the layout's start.
            if (!TextUtils.isEmpty(label)) {
                RelativeLayout.LayoutParams lay = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                TextView textView = new TextView(context);
                textView.setLayoutParams(lay);
                // The image's RIGHT_OF rule refers to this id.
                textView.setId(1195835393);
                textView.setTypeface(Typeface.DEFAULT);
                textView.setText(label);
                textView.setTextColor(options.accentColor);
                textView.setTextSize(options.textSize);
                DisplayUtils displayUtil = ClientSingletons.instance.displayUtils;
                DisplayConfig unit = DisplayUtils.config;
                // Four dips of horizontal padding on each side, converted to pixels through
                // DisplayUtils with the current display metrics; no vertical padding.
                textView.setPadding(
                        DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), 4), 0,
                        DisplayUtils.dipToPixels(context.getResources().getDisplayMetrics(), 4), 0);

                addView(textView);
                // The label is added before this rule is set, so the rule points at a sibling
                // already in this layout.
                imageLayoutParams.addRule(RelativeLayout.RIGHT_OF, textView.getId());
            }

            ImageView imageView = new ImageView(context);
            imageView.setLayoutParams(imageLayoutParams);
            imageView.setId(1195835394);

            ArrayList<DataPoint> dataPointsList = options.items;

            // Two or more items become animation frames and exactly one becomes a still image; a
            // null or empty list leaves the image view blank.
            if (dataPointsList != null && dataPointsList.size() > 1) {
                // If more than one drawable exists, then create an animation.
                this.animation = new AnimationDrawable();
                for (DataPoint dataPoint : dataPointsList) {
                    // Each frame is shown for options.padding milliseconds, the duration argument
                    // of addFrame.
                    try {
                        // Add each frame to the animation.
                        this.animation.addFrame(
                                (Drawable) ObjectHandle.unwrap(ObjectHandle.asHandle(dataPoint.imageHandle)), options.padding);
                    } catch (Exception e) {
                        AdsLog.logError("Error while getting drawable.", e);
                    }
                }
                // The animation is set as the background and does not run until onAttachedToWindow
                // starts it.
                imageView.setBackground(animation);
            } else if (dataPointsList != null && dataPointsList.size() == 1) {
                // If only one drawable exists, then display the image rather than an animation.
                try {
                    Drawable drawable =
                            (Drawable) ObjectHandle.unwrap(ObjectHandle.asHandle(dataPointsList.get(0).imageHandle));
                    imageView.setImageDrawable(drawable);
                } catch (Exception e) {
                    AdsLog.logError("Error while getting drawable.", e);
                }
            }
            // The image view is added even when it has nothing to show.
            addView(imageView);

    }

    /**
     * Starts the animation once the view is attached to the window.
     */
    @Override
    public final void onAttachedToWindow() {
        // A null animation means fewer than two data points were given.
        if (this.animation != null) {
            this.animation.start();
        }
        super.onAttachedToWindow();
    }
}
