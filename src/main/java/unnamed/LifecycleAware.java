package unnamed;

/**
 * Adds no members of its own to BrowserFuture.
 */
public interface LifecycleAware extends BrowserFuture {}
