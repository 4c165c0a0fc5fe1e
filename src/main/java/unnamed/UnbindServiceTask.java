/*
 * If a service is held, unbinds the client's connection and clears the bound flag, service and
 * connection. onUnbound runs in every case, even when nothing was bound.
 */
package unnamed;

public final class UnbindServiceTask extends RemoteTask {
    public final ServiceClient client;

    public UnbindServiceTask(ServiceClient client) {
        this.client = client;
    }

    @Override
    public final void execute() {
        ServiceClient client = this.client;
        if (client.service != null) {
            Object[] args = new Object[0];
            client.logger.debug("Unbind from service.", args);
            ServiceConnectionImpl connection = client.connection;
            client.context.unbindService(connection);
            client.bound = false;
            client.service = null;
            client.connection = null;
        }
        client.onUnbound();
    }
}
