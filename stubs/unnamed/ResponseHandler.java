// Stand-in for a NanoHTTPD internal (shrunk copy; not served under this name).
package unnamed;

import java.net.ServerSocket;
import java.util.logging.Logger;

public class ResponseHandler {
    public static final Logger LOG = null;
    public String hostname;
    public int port;
    public ServerSocket serverSocket;
    public ClientRunner asyncRunner;
}
