// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

public class RequestCallback {
    public RequestCallback(MediaControlChannel p0, RequestResult p1) {
    }
}
