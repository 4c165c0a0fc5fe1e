/*
 * Each get() builds a new SessionDocument from the SessionManager supplied by firstProvider and a
 * DocumentInfo created by secondProvider.
 */
package unnamed;

public final class CompositeProvider3 implements SessionProviderContract {

    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public CompositeProvider3(Provider3 firstProvider, Provider3 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override // unnamed.SessionProviderContract
    public final Object get() {
        SessionManager sessionManager = (SessionManager) firstProvider.get();
        // secondProvider must be a DocumentInfoProvider, or this cast throws ClassCastException;
        // create is called here instead of get.
        DocumentInfo docId = ((DocumentInfoProvider) secondProvider).create();
        return new SessionDocument(sessionManager, docId);
    }
}
