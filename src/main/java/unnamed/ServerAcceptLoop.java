/*
 * Binds the owner's server socket, then accepts clients until that socket is closed, passing each
 * connection's socket and input stream to the owner's async runner. A bind failure is stored in
 * failure and ends the run before any accept. bound becomes true only after a successful bind, so
 * the two fields show which outcome happened.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.logging.Level;

public final class ServerAcceptLoop implements Runnable {
    public final ResponseHandler owner;
    public final int timeout;
    public boolean bound;
    public IOException failure;

    public ServerAcceptLoop(ResponseHandler responseHandler, int timeout) {
        this.owner = responseHandler;
        this.bound = false;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        try {
            ResponseHandler responseHandler = this.owner;
            // Without a hostname, the socket binds the port on all local addresses.
            InetSocketAddress inetSocketAddress =
                    responseHandler.hostname != null
                            ? new InetSocketAddress(responseHandler.hostname, this.owner.port)
                            : new InetSocketAddress(this.owner.port);
            this.owner.serverSocket.bind(inetSocketAddress);
            this.bound = true;
        } catch (IOException e) {
            this.failure = e;
            return;
        }
        do {
            try {
                Socket socket = this.owner.serverSocket.accept();
                int soTimeout = this.timeout;
                // A value of zero or less leaves the socket's read timeout unchanged.
                if (soTimeout > 0) {
                    socket.setSoTimeout(soTimeout);
                }
                InputStream inputStream = socket.getInputStream();
                ResponseHandler responseHandler = this.owner;
                ClientRunner clientRunner = responseHandler.asyncRunner;
                clientRunner.exec(new ConnectionHandler(responseHandler, inputStream, socket));
            } catch (IOException e) {
                ResponseHandler.LOG.log(Level.FINE, "Communication with the client broken", e);
            }
        } while (!this.owner.serverSocket.isClosed());
    }
}
