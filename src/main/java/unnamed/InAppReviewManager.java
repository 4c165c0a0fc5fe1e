package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Connects to the Play Store's in-app review service when it is available.
 */
public final class InAppReviewManager {
    public static final ReviewLogger logger = new ReviewLogger("ReviewService");

    public ServiceClient reviewService;
    public final String packageName;

    /**
     * Creates the service client only if the review service is available.
     *
     * @param context Context used for the package name and the availability check
     */
    public InAppReviewManager(Context context) {
        packageName = context.getPackageName();
        // If the service is unavailable, reviewService stays null and callers must check for that.
        if (ReviewAvailability.isAvailable(context)) {
            // setPackage makes the intent explicit. Android requires an explicit intent to bind to
            // a service.
            Intent intent =
                    new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
                            .setPackage("com.android.vending");
            reviewService =
                    new ServiceClient(
                            context,
                            logger,
                            "com.google.android.finsky.inappreviewservice.InAppReviewService",
                            intent,
                            ServiceConnector.DEFAULT,
                            null);
        }
    }
}
