// Stand-in for a Kotlin stdlib / kotlinx.coroutines internal (shrunk, not served under this name).
package unnamed;

public class TextUtil {
    public static String concat(String first, int second, String third, int fourth) {
        return null;
    }
}
