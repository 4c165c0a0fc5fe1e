// Stand-in for Firebase encoders' JSON data encoder (not served).
package unnamed;

public class JsonEncoder {
    public EncoderConfig config;
}
