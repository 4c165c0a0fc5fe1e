package unnamed;

public interface ResultCallback {
    void onResult(CallbackResult result);
}
