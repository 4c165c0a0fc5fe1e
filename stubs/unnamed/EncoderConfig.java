// Stand-in for Firebase encoders' JSON encoder configuration (not served).
package unnamed;

import java.util.Map;

public class EncoderConfig {
    public Map encoders;
    public Map valueWriters;
    public ObjectWriter defaultEncoder;
    public boolean skipNulls;
}
