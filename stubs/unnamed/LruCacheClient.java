// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class LruCacheClient {
}
