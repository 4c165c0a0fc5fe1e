// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class DocumentInfoProvider {
    public static <T> T create() {
        return null;
    }
}
