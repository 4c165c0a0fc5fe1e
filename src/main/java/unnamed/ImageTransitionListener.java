package unnamed;

import android.transition.Transition;

import com.abc.reproductor.ImagenActivity;

/**
 * Follows the shared-image enter transition of the image screen: enterTransitionActive is true
 * while it runs and false once it has ended or was cancelled.
 */
public final class ImageTransitionListener implements Transition.TransitionListener {

    public final ImagenActivity activity;

    public ImageTransitionListener(ImagenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        ImagenActivity.enterTransitionActive = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        ImagenActivity.enterTransitionActive = false;
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        ImagenActivity.enterTransitionActive = false;
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
