/*
 * Callback interface receiving an event source together with a timeline update.
 */
package unnamed;

public interface EventHandler {

    void handle(EventSource handler, BaseTimeline update);
}
