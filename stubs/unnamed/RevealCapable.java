// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

public interface RevealCapable {
    RevealState getRevealInfo();

    void setRevealInfo(RevealState revealInfo);
}
