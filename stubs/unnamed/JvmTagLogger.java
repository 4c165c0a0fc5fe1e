// Stand-in for an mp4parser internal (shrunk copy; not served under this name).
package unnamed;

public class JvmTagLogger extends TagLogger {
    public JvmTagLogger(String p0) {
    }

    @Override
    public void log(String message) {
    }
}
