/*
 * On every get, asks the shared ServiceHub string resolver for the string named by the request's
 * settings key in the request's context. The result is passed through Checks.checkNotNull before
 * it is returned.
 */
package unnamed;

public final class LocalizedStringProvider implements SessionProviderContract {
    public final Request request;

    public LocalizedStringProvider(Request request) {
        this.request = request;
    }

    @Override
    public final Object get() {
        StringResolver resolver;
        String s;
        resolver = ServiceHub.INSTANCE.stringResolver;
        s = resolver.resolve(this.request.context, this.request.settings.key);
        Checks.checkNotNull(s);
        return s;
    }
}
