/*
 * Callback pair for a close event and a cancel event.
 */
package unnamed;

public interface LifecycleListener {
    void onClose();

    void onCancel();
}
