/*
 * Runnable that sends an "error" event with the what and extra strings to the owning VideoPlayer's
 * event listener.
 */
package unnamed;

public final class ErrorReporter2 implements Runnable {

    public final String what;

    public final String extra;

    public final VideoPlayer owner;

    public ErrorReporter2(VideoPlayer owner, String what, String extra) {
        this.owner = owner;
        this.what = what;
        this.extra = extra;
    }

    @Override
    public final void run() {
        PlayerEventListener eventListener = this.owner.eventListener;
        // Nothing is sent while no listener is set; a listener must be an EventDispatcher for the
        // cast.
        if (eventListener != null) {
            ((EventDispatcher) eventListener).dispatch("error", "what", this.what, "extra", this.extra);
        }
    }
}
