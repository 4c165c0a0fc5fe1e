// Stand-in for Google datatransport's batched log request body (not served).
package unnamed;

public class RequestBody {
}
