// Stand-in for a NanoHTTPD internal (shrunk copy; not served under this name).
package unnamed;

import java.io.InputStream;
import java.net.Socket;

public class ConnectionHandler {
    public ConnectionHandler(ResponseHandler p0, InputStream p1, Socket p2) {
    }
}
