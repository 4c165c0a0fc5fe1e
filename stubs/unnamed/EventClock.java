// Stand-in for Google datatransport's clock (not served).
package unnamed;

public interface EventClock {
    long getTime();
}
