// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

public class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
    public int primaryVersion;
    public int fallbackVersion;
    public int choice;
}
