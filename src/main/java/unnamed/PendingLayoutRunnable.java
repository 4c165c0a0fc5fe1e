package unnamed;

import com.abc.reproductor.ImageViewInteractivaMatricial;

/**
 * Posted when a drawable is set before the view has a size: sets it again later, which fits and
 * centers it once the width is known (or posts itself again while it is still 0).
 */
public final class PendingLayoutRunnable implements Runnable {

    public final ImageViewInteractivaMatricial view;

    public PendingLayoutRunnable(ImageViewInteractivaMatricial view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.setImageDrawable(this.view.getDrawable());
    }
}
