// Stand-in for Google datatransport's critical-section callback (not served).
package unnamed;

public interface GuardedTask {
    Object execute();
}
