// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public abstract class ClientTask {
    public long timestamp;

    public ClientTask(SessionClient client, boolean flag) {
    }

    public abstract void perform();
}
