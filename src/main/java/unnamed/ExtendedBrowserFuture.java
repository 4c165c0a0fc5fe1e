package unnamed;

/**
 * Marker subtype that adds no methods to BrowserFuture.
 */
public interface ExtendedBrowserFuture extends BrowserFuture {}
