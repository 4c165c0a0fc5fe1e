package unnamed;

public final class ForwardingCallback implements ResultListener {

  public final SuccessHandler successHandler;
  public final FailureHandler failureHandler;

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
