// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class BrandResolver {
    public BrandResolver(AuthApiClient p0, LruCacheClient p1, NavigationParser p2, BrandResultParser p3) {
    }
}
