package unnamed;

import android.view.ScaleGestureDetector;

import com.abc.reproductor.ImageViewInteractivaMatricial;

/**
 * Zooms the image of an ImageViewInteractivaMatricial with two fingers, between MIN_SCALE and
 * MAX_SCALE times the scale that fits it in the view.
 */
public final class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    public final ImageViewInteractivaMatricial view;

    public ImageScaleListener(ImageViewInteractivaMatricial view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        // Before any image is fitted fitScale is 0, and the limits are taken as plain scales.
        final float base = this.view.fitScale > 0 ? this.view.fitScale : 1f;
        float newScale = this.view.scale * detector.getScaleFactor();
        newScale = Math.max(base * this.view.MIN_SCALE, Math.min(newScale, base * this.view.MAX_SCALE));
        this.view.scale = newScale;
        this.view.updateMatrix();
        return true;
    }
}
