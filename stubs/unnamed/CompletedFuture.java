// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public class CompletedFuture extends AbstractFuture {
    public CompletedFuture(ErrorResult p0) {
    }
}
