/*
 * One-argument Kotlin function that casts its argument to Throwable, calls the owner's
 * onCompletion without it, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends Lambda implements Function1 {

  public ErrorCallback(CompletionOwner owner) {
    // one-argument function
    super(1);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    Throwable throwable = (Throwable) obj;
    owner.onCompletion();
    return Unit.INSTANCE;
  }
  public final CompletionOwner owner;
}
