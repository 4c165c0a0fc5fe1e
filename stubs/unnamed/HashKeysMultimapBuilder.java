// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class HashKeysMultimapBuilder {
    public HashKeysMultimapBuilder(int p0) {
    }

    public HashKeysMultimapBuilder arrayListValues() {
        return null;
    }

    public Object build() {
        return null;
    }
}
