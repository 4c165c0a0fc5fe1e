/*
 * Timeline2 that also reports a duration in microseconds and a position for a given time.
 */
package unnamed;

public interface TimedSource extends Timeline2 {

  long getDurationUs();

  long getPositionUs(long timeUs);
}
