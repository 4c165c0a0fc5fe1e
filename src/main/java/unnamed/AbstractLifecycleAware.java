package unnamed;

/**
 * Combines LifecycleBase behaviour with the LifecycleAware contract and adds nothing itself.
 */
public abstract class AbstractLifecycleAware extends LifecycleBase implements LifecycleAware {
}
