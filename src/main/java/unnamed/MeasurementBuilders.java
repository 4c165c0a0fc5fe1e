/*
 * Static wrappers around the Android ad services measurement builder constructors, plus four empty
 * static methods. Each wrapper passes its arguments straight through and returns a new builder.
 */
package unnamed;

import android.adservices.measurement.DeletionRequest;
import android.adservices.measurement.WebSourceParams;
import android.adservices.measurement.WebSourceRegistrationRequest;
import android.adservices.measurement.WebTriggerParams;
import android.adservices.measurement.WebTriggerRegistrationRequest;
import android.net.Uri;

import java.util.List;

/**
 * Creates the builders of the ad services measurement requests.
 */
public abstract class MeasurementBuilders {

  /**
   * noOp, doNothing, skip and ignore have empty bodies, so calling them has no effect.
   */
  public static void noOp() {}

  public static void doNothing() {}

  public static void skip() {}

  public static void ignore() {}

  /**
   * The deletion request builder takes no arguments here.
   */
  public static DeletionRequest.Builder newDeletionRequestBuilder() {
    return new DeletionRequest.Builder();
  }

  /**
   * Each call returns a new builder for the given URI.
   */
  public static WebSourceParams.Builder newWebSourceParamsBuilder(Uri uri) {
    return new WebSourceParams.Builder(uri);
  }

  /**
   * The source params list and top origin URI go to the builder unchanged, and the wrapper adds no
   * checks of its own.
   */
  public static WebSourceRegistrationRequest.Builder newWebSourceRegistrationRequestBuilder(
      List<WebSourceParams> webSourceParams, Uri topOriginUri) {
    return new WebSourceRegistrationRequest.Builder(webSourceParams, topOriginUri);
  }

  public static WebTriggerParams.Builder newWebTriggerParamsBuilder(Uri uri) {
    return new WebTriggerParams.Builder(uri);
  }

  /**
   * The same pass-through as for sources, with trigger params and a destination URI.
   */
  public static WebTriggerRegistrationRequest.Builder newWebTriggerRegistrationRequestBuilder(
      List<WebTriggerParams> webTriggerParams, Uri destination) {
    return new WebTriggerRegistrationRequest.Builder(webTriggerParams, destination);
  }
}
