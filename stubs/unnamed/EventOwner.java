// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

public class EventOwner {
    public Object target;
}
