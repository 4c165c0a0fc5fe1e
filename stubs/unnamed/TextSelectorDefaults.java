// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class TextSelectorDefaults {
    public static final TextSelectorDefaults INSTANCE = null;
}
