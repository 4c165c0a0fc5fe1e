// Stand-in for a shrunk library internal (a Runnable-like task interface; not served under this name).
package unnamed;

public interface BackgroundTask extends Runnable {
}
