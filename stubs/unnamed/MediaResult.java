// Stand-in for a Cast SDK / cast-framework internal (not served).
package unnamed;

import com.google.android.gms.common.api.Result;

public interface MediaResult extends Result {
}
