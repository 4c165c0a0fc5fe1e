// Stand-in for a Dagger-style provider-graph type of a bundled SDK (not served).
package unnamed;

public class SharedServices {
    public static SharedService INSTANCE;
}
