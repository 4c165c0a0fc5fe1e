// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class TaskCreator {
    public TaskCreator(TaskRequest p0) {
    }
}
