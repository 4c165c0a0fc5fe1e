// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class CodedError {
    public CodedError(int p0) {
    }
}
