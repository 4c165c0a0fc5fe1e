package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

/**
 * Combines LifecycleBase behaviour with the LifecycleAware contract and adds nothing itself.
 */
public abstract class AbstractLifecycleAware extends AbstractFuture implements LifecycleAware {
}
