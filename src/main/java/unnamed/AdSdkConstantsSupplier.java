/*
 * Builds an AdRequestInfo from a Context and a SignalsProvider taken from the two injected
 * providers. It asks the shared AdsModule request factory for two request objects, each bound to a
 * named function. The first result is dropped, and only the SDK constants object from the second
 * is paired with the context.
 */
package unnamed;

import android.content.Context;

public final class AdSdkConstantsSupplier implements SessionProviderContract {

    public final Provider3 contextProvider;
    public final Provider3 signalsProvider;

    public AdSdkConstantsSupplier(Provider3 provider3, Provider3 provider32) {
        this.contextProvider = provider3;
        this.signalsProvider = provider32;
    }

    @Override
    public final AdRequestInfo get() {
        // The context provider must be a ContextSupplier, or this cast throws ClassCastException.
        Context context = ((ContextSupplier) this.contextProvider).getContext();
        SignalsProvider signalsProvider = (SignalsProvider) this.signalsProvider.get();
        AdsModule adsModule = AdsModule.instance;
        AdRequestInit adRequestInit = adsModule.requestFactory.create(context, AdRequestSettings.getDefault(), signalsProvider);
        AdRequestKey adRequestKey = AdRequestKeys.DEFAULT;
        // The return value of this call is discarded, so only what the call does itself counts
        // here.
        adRequestInit.forFunction("google.afma.request.getAdDictionary", adRequestKey, adRequestKey);
        AdRequestSettings settings = AdRequestSettings.getDefault();
        // A second create call is made rather than reusing the first request object.
        AdRequestInit adRequestInit2 = adsModule.requestFactory.create(context, settings, signalsProvider);
        SdkConstants sdkConstants = adRequestInit2.forFunction("google.afma.sdkConstants.getSdkConstants", adRequestKey, adRequestKey);
        return new AdRequestInfo(context, sdkConstants);
    }
}
