// Stand-in for a Guava internal (package-private, shrunk), not served under this name.
package unnamed;

public abstract class NamedCharMatcher {
    public NamedCharMatcher(String description) {
    }

    public abstract boolean matches(char c);

    public int indexIn(int start, CharSequence sequence) {
        return 0;
    }
}
