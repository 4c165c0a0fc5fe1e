// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

public class PendingOperation {
}
