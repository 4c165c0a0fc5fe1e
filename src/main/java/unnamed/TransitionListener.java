package unnamed;

import android.transition.Transition;

import com.abc.reproductor.BibliotecaActivity;

/**
 * Follows the shared-element enter transition of the library screen: transitionPending is true
 * while it runs and false once it has ended or was cancelled.
 */
public final class TransitionListener implements Transition.TransitionListener {

    public final BibliotecaActivity activity;

    public TransitionListener(BibliotecaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        BibliotecaActivity.transitionPending = true;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        BibliotecaActivity.transitionPending = false;
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
        BibliotecaActivity.transitionPending = false;
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }
}
