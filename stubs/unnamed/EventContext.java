// Stand-in for Google datatransport's transport context (not served).
package unnamed;

public class EventContext {
}
