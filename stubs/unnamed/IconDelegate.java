// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

public abstract class IconDelegate {
    public final IconLayout layout;

    public IconDelegate(IconLayout layout) {
        this.layout = layout;
    }

    public void onRemoved() {
    }
}
