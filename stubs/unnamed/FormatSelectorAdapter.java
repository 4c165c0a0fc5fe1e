// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class FormatSelectorAdapter implements FormatSelector {
    public FormatSelectorAdapter(Object p0) {
    }
}
