// Stand-in for a Mobile Ads SDK internal type (not served).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import org.json.JSONException;

public interface ResponseTransformer {
    default ListenableFuture parseResponse(Object obj) throws JSONException {
        return null;
    }
}
