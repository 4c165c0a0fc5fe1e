package unnamed;

/**
 * Subclasses receive failures through onFailure.
 */
public abstract class ErrorHandlerBase extends ListNode implements FunctionInterface {
   public abstract void onFailure(Throwable t);
}
