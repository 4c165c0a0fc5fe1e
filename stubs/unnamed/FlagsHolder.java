// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class FlagsHolder {
    public FlagsHolder flags;

    public static FlagsHolder instance;

    public static FlagsHolder INSTANCE;

    public FlagsHolder flagStore;

    public FlagsHolder values;

    public FlagsHolder reader;

    public FlagsHolder flagSource;
    public Object get(Object p0) {
        return null;
    }

    public Object getValue(Object p0) {
        return null;
    }

    public <T> T read(Object p0) {
        return null;
    }
}
