// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

public class CastResult {
}
