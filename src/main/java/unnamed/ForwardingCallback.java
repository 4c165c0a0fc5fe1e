/*
 * Adapts a FutureCallback to two handlers: success passes the result on, while failure calls the
 * failure handler without the Throwable.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;

public final class ForwardingCallback implements FutureCallback {

  public final SuccessHandler successHandler;
  public final FailureHandler failureHandler;

  /**
   * The source argument is never stored.
   */
  public ForwardingCallback(CallbackSource source,
      SuccessHandler successListener, FailureHandler failureListener) {
    successHandler = successListener;
    failureHandler = failureListener;
  }

  @Override
  public final void onFailure(Throwable th) {
    failureHandler.handle();
  }

  @Override
  public final void onSuccess(Object obj) {
    successHandler.handle(obj);
  }
}
