/*
 * Turns a parsed JSON array of ad responses into a future. An empty array fails with error code 3.
 * A request for one ad loads element 0 and maps its result. A request for several ads loads one
 * response per slot and combines them with allAsList.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public final class JsonArrayTransformer implements AsyncTransform {

  public final JsonResponseLoader bridge;
  public final ResponseInfo configuration;
  public final RenderOptions options;

  public JsonArrayTransformer(JsonResponseLoader bridge, ResponseInfo configuration, RenderOptions options) {
    this.bridge = bridge;
    this.configuration = configuration;
    this.options = options;
  }

  @Override
  public final ListenableFuture apply(Object input) throws JSONException {
    JSONArray arrayJSON = (JSONArray) input;
    JsonResponseLoader bridge = this.bridge;
    ListenableFuture resultFuture;
    if (arrayJSON.length() != 0) {
      ResponseInfo configuration = this.configuration;
      // Multi-ad path: for example, adCount 3 with a 2-element array records 2, loads indexes 0
      // and 1, and adds one failed future for index 2.
      if (configuration.details.requirements.adCount > 1) {
        int jsonArrayLength = arrayJSON.length();
        ResponseDetails requirementsBuilder = configuration.details;
        int innerCount = requirementsBuilder.requirements.adCount;

        int effectiveCount = Math.min(jsonArrayLength, innerCount);
        bridge.slotTracker.recordCount(effectiveCount);
        Requirements requirements = requirementsBuilder.requirements;
        ArrayList results =
                new ArrayList<>(requirements.adCount);
        // Entries missing from the array are filled with failed results.
        for (int i = 0; i < requirements.adCount; i++) {
          if (i < jsonArrayLength) {
            PendingResult sub =
                bridge.load(configuration, options, arrayJSON.getJSONObject(i));
            results.add(sub);
          } else {
            CodedError emptyImpressions = new CodedError(3);
            results.add(new FailedFuture(emptyImpressions));
          }
        }
        // Guava's allAsList fails as a whole when any input fails, so a single padded slot makes
        // the combined future fail.
        return Futures.allAsList(results);
      }
      // Single-ad path, also taken when adCount is 1 or less: any array elements after the first
      // are ignored.
      PendingResult future0 =
          bridge.load(configuration, options, arrayJSON.getJSONObject(0));
      resultFuture =
          FutureHelpers.transform(future0, ResultMapper.INSTANCE, bridge.executor);
    } else {

      CodedError emptyImpressions = new CodedError(3);
      resultFuture = new FailedFuture(emptyImpressions);
    }
    return resultFuture;
  }
}
