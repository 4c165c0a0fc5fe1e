// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class ErrorHost {
    public ErrorHost owner;
    public ErrorHost errorListener;

    public void onError(Exception exception) {
    }
}
