// Stand-in for a media3 internal (shrunk copy; not served under this name).
package unnamed;

public class NalUnitConstants {
    public static final byte[] START_CODE = new byte[4];
}
