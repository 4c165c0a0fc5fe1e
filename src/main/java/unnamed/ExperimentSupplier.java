/*
 * Each get() builds an ExperimentConfig from the request's secondary and primary values, in that
 * order, and wraps it in a WrappedSupplier.
 */
package unnamed;

public final class ExperimentSupplier implements SessionProviderContract {

    public final Request provider;

    public ExperimentSupplier(Request request) {
        this.provider = request;
    }

    @Override
    public final Object get() {
        Request request = this.provider;
        return new WrappedSupplier(new ExperimentConfig(request.secondary, request.primary));
    }
}
