// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class MediaPeriodId {
    public Object periodUid;

    public MediaPeriodId copyWithPeriodUid(Object p0) {
        return null;
    }
}
