// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class CallbackHandleImpl implements CallbackHandle {
    public CallbackHandleImpl target;

    public void flush() {
    }
}
