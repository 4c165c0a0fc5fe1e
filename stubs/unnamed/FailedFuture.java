// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class FailedFuture extends AbstractFuture {
    public FailedFuture(CodedError p0) {
    }
}
