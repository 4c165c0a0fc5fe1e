// Stand-in for a User Messaging Platform (consent SDK) internal type (not served).
package unnamed;

public class EventFlags {
}
