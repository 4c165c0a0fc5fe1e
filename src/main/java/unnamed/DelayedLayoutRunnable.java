package unnamed;

import com.abc.reproductor.ImageViewInteractivaMatricial;

/**
 * Posted by the view's constructor a little after creation, when it has usually been laid out:
 * sets its current drawable again so the image is fitted and centered.
 */
public final class DelayedLayoutRunnable implements Runnable {

    public final ImageViewInteractivaMatricial view;

    public DelayedLayoutRunnable(ImageViewInteractivaMatricial view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setImageDrawable(this.view.getDrawable());
    }
}
