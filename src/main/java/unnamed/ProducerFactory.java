/*
 * Each get call takes a use case from the source provider and wraps it in a new UseCaseProducer,
 * so nothing is cached.
 */
package unnamed;

public final class ProducerFactory implements SessionProviderContract {
    public final Provider3 source;

    public ProducerFactory(Provider3 provider3) {
        this.source = provider3;
    }

    @Override
    public final Object get() {
        AdaptUseCase getCameraUseCaseAdaptUseCase = (AdaptUseCase) this.source.get();
        return new UseCaseProducer(getCameraUseCaseAdaptUseCase);
    }
}
