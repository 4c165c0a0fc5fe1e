// Stand-in for a Material internal (updates a view's state; not served under this name).
package unnamed;

public class ViewStateUpdater {
    public void update(boolean animate) {
    }
}
