/*
 * Lock-free list node that is also a one-argument function; subclasses implement onFailure to take
 * a Throwable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class ErrorHandlerBase extends LockFreeLinkedListNode implements Function1 {
   public abstract void onFailure(Throwable t);
}
