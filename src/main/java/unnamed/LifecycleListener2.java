/*
 * Callback interface with a single stop notification for implementers.
 */
package unnamed;

public interface LifecycleListener2 {

    void onStop();
}
