// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

public class MatrixTransformState {
    public float progress;
}
