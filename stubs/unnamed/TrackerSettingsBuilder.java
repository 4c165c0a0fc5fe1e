// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class TrackerSettingsBuilder {
    public Object mode() {
        return null;
    }

    public Object scope() {
        return null;
    }

    public Object source() {
        return null;
    }

    public Object target() {
        return null;
    }

    public Object filter() {
        return null;
    }

    public Object format() {
        return null;
    }

    public Object layout() {
        return null;
    }

    public Object policy() {
        return null;
    }

    public Object region() {
        return null;
    }

    public Object style() {
        return null;
    }

    public Object timing() {
        return null;
    }
}
