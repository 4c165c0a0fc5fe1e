// Stand-in for an mp4parser internal (shrunk copy; not served under this name).
package unnamed;

public class AndroidTagLogger extends TagLogger {
    public AndroidTagLogger(String p0) {
    }

    @Override
    public void log(String message) {
    }
}
