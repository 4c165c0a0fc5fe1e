/*
 * Builds a new SessionPair on each get from the current value of each provider, cast to
 * SessionTracker and SessionBinder.
 */
package unnamed;

public final class PairSupplier
        implements SessionProviderContract {
    public final InstanceProvider itSupplier;
    public final InstanceProvider bSupplier;

    public PairSupplier(InstanceProvider itSupplier, InstanceProvider bSupplier) {
        this.itSupplier = itSupplier;
        this.bSupplier = bSupplier;
    }

    @Override
    public final SessionPair get() {
        SessionTracker it = (SessionTracker) itSupplier.get();
        SessionBinder b = (SessionBinder) bSupplier.get();
        return new SessionPair(it, b);
    }
}
