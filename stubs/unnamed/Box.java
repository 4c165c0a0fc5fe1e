// Stand-in for an mp4parser internal (shrunk copy; not served under this name).
package unnamed;

public interface Box {
}
