// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

public class TaskResults {
    public static void completeTask(Object p0, String p1, Object p2) {
    }
}
