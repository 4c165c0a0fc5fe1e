// Stand-in for a NanoHTTPD internal (shrunk copy; not served under this name).
package unnamed;

public interface ClientRunner {
    void exec(ConnectionHandler handler);
}
