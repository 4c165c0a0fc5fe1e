/*
 * Single-method callback that receives an EventPayload through onEvent.
 */
package unnamed;

public interface Callback {
    void onEvent(EventPayload event);
}
