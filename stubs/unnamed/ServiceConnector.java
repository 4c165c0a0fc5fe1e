// Stand-in for a Play In-App Review internal (shrunk copy; not served under this name).
package unnamed;

public class ServiceConnector {
    public static final ServiceConnector DEFAULT = null;
}
