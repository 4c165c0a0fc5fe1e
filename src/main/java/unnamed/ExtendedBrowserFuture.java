/*
 * Marker interface adding no methods to Guava's ListenableFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ExtendedBrowserFuture extends ListenableFuture {}
