// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

public abstract class EventHandlerBase {
    public abstract void handleEvent(EventData event);
}
