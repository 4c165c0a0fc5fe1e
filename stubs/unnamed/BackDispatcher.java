// Stand-in for an androidx internal (shrunk copy; not served under this name).
package unnamed;

public class BackDispatcher {
    public Object inProgressCallback;
}
