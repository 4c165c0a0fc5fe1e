package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.abc.reproductor.ImageViewInteractivaMatricial;

/** Moves the image of an ImageViewInteractivaMatricial as the finger drags it. */
public final class ImageGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final ImageViewInteractivaMatricial view;

    public ImageGestureListener(ImageViewInteractivaMatricial view) {
        this.view = view;
    }

    /** Accepts every gesture, so the scrolls that follow reach onScroll. */
    @Override
    public final boolean onDown(MotionEvent e) {
        return true;
    }

    /** The distances are from the previous event to this one, so they are subtracted. */
    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        this.view.traslateX = this.view.traslateX - distanceX;
        this.view.traslateY = this.view.traslateY - distanceY;
        this.view.updateMatrix();
        return true;
    }
}
