package unnamed;

public final class ErrorCallback extends FunctionBase implements FunctionInterface {

  public ErrorCallback(CompletionOwner owner) {
    // one-argument function
    super(1);
    this.owner = owner;
  }

  @Override
  public final Object invoke(Object obj) {
    // The throwable is ignored; any failure only signals completion to the owner.
    Throwable throwable = (Throwable) obj;
    owner.onCompletion();
    return UnitValue.INSTANCE;
  }
  public final CompletionOwner owner;
}
