/*
 * When run, releases the player held by the owner's service, so the owner and its service must be
 * set by then.
 */
package unnamed;

public final class PlayerReleaseRunnable implements Runnable {
    public final ServicePlayerHolder owner;

    public PlayerReleaseRunnable(ServicePlayerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.service.player.release();
    }
}
