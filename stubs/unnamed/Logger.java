// Stand-in for a Cast SDK / cast-framework internal (not served): the Cast SDK's tagged logger.
package unnamed;

public class Logger {
    public Logger(String p0) {
    }
}
