// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

public class RequestTrace {
    public void setSuccess(boolean p0) {
    }

    public void setError(Object p0) {
    }
}
