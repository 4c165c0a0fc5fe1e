package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * An AbstractFuture that is also a LifecycleAware (a ListenableFuture); it adds nothing itself.
 */
public abstract class AbstractLifecycleAware extends AbstractFuture implements LifecycleAware {
}
