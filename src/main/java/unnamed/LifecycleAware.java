/*
 * A marker interface that extends Guava's ListenableFuture and adds no members.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface LifecycleAware extends ListenableFuture {}
