// Stand-in for Tink's MAC parameters (shaded copy, not served under this name).
package unnamed;

import java.security.Key;

public class MacConfig {
    public String algorithm;
    public Key key;
}
