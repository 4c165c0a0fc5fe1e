package unnamed;

/**
 * Tells the widgets that the current item's artwork is ready.
 */
public final class ArtworkReadyRunnable implements Runnable {
    public final ArtworkLoader loader;

    public ArtworkReadyRunnable(ArtworkLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        this.loader.owner.servicio.updateSessionState(true);
    }
}
