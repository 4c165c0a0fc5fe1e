/*
 * Writes two optional JSON objects into an Android Bundle as strings, under fwd_cld and
 * fwd_common_cld.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class CldBundleFiller implements BundleWriter {
    public final JSONObject cldJson;
    public final JSONObject commonCldJson;

    public CldBundleFiller(JSONObject cldJson, JSONObject commonCldJson) {
        this.cldJson = cldJson;
        this.commonCldJson = commonCldJson;
    }

    @Override
    public final void populateBundle(Object bundleObj) {
        Bundle bundle = (Bundle) bundleObj;
        JSONObject cld = this.cldJson;
        // The two keys are written independently, and a null object leaves its key out of the
        // bundle instead of writing a placeholder.
        if (cld != null) {
            bundle.putString("fwd_cld", cld.toString());
        }
        JSONObject commonCld = this.commonCldJson;
        if (commonCld != null) {
            bundle.putString("fwd_common_cld", commonCld.toString());
        }
    }
}
