// Stand-in for a Play Core internal (shrunk copy; not served under this name).
package unnamed;

public abstract class RemoteTask {
    public RemoteTask() {
    }

    public RemoteTask(Object p0) {
    }

    public abstract void execute();
}
