// Stand-in for a shrunk library internal of unclear owner (not served under this name).
package unnamed;

public class Options {

    public static final Preset DEFAULT_PRESET = null;
    public static final PrimaryHandler DEFAULT_PRIMARY_HANDLER = null;
    public static final SecondaryHandler DEFAULT_SECONDARY_HANDLER = null;

    public Options(String p0, java.util.List p1, boolean p2, Settings p3, boolean p4, Preset p5, boolean p6, double p7, boolean p8,
            boolean p9, boolean p10, java.util.List p11, boolean p12, int p13, boolean p14, PrimaryHandler p15, SecondaryHandler p16) {
    }
}
