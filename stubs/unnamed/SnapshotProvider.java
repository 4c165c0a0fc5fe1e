// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class SnapshotProvider {
    public int mode;

    public SnapshotProvider settings;
}
