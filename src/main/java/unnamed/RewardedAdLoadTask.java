/*
 * A Runnable that loads a rewarded ad. run() builds a loader from the stored context and ad unit
 * id, then passes it the request's parcel and the stored callback.
 */
package unnamed;

import android.content.Context;

public final class RewardedAdLoadTask implements Runnable {

    public final Context context;

    public final String adUnitId;

    public final AdRequestSpec adRequest;

    public final AdRequestCallback callback;

    public RewardedAdLoadTask(
            Context context,
            String adUnitId,
            AdRequestSpec adRequest,
            AdRequestCallback callback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        AdRequestSpec adRequest = this.adRequest;
        AdRequestCallback callback = this.callback;

        try {
            RewardedAdLoader loader = new RewardedAdLoader(context, adUnitId);

            loader.load(adRequest.requestParcel, callback);

        } catch (IllegalStateException error) {
            ErrorReporter reporter = ErrorReporter.forContext(context);
            reporter.report("RewardedAd.load", error);
        }
    }
}
