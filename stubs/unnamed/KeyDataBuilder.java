// Stand-in for Tink's KeyData proto Builder (shaded copy, not served under this name).
package unnamed;

public class KeyDataBuilder {
    public Object instance;

    public void copyOnWrite() {
    }

    public Object build() {
        return null;
    }
}
