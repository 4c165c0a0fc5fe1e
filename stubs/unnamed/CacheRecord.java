// Stand-in for a Volley internal (shrunk copy; not served under this name).
package unnamed;

public class CacheRecord {
}
