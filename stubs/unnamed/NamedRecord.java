// Stand-in for a Play services base/basement/tasks internal (shrunk copy; not served under this name).
package unnamed;

public class NamedRecord {
    public NamedRecord(String p0, boolean p1, int p2, String p3) {
    }
}
