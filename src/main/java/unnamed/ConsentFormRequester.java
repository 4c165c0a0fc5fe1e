/*
 * Starts a consent form flow for the activity. If the consent info is already resolved, the
 * wrapper is called at once with null. Otherwise, on the main thread, it takes the form supplier
 * and builder from the holder. It then starts a form load whose load callback and event listener
 * both report to one ConsentCallbackWrapper around this object.
 */
package unnamed;

import com.abc.reproductor.MainActivity;

public final class ConsentFormRequester implements ConsentCallback {

    public final MainActivity activity;
    public final boolean forceReload;

    public ConsentFormRequester(MainActivity activity, boolean forceReload) {
        this.activity = activity;
        this.forceReload = forceReload;
    }

    @Override
    public final void execute() {
        // Every later step uses the activity field of the stored activity, not the stored activity
        // itself.
        final MainActivity mainActivity = this.activity.activity;
        ConsentCallbackWrapper callbackWrapper = new ConsentCallbackWrapper(this);
        if ((MobileAdsManager.from(mainActivity).getConsentInfo()).isResolved()) {
            callbackWrapper.onResult(null);
            return;
        }
        FormBuilderHolder formBuilderHolder = MobileAdsManager.from(mainActivity).getFormBuilderHolder();
        // The main-thread check runs here and again before the supplier reference is read.
        ThreadUtils.assertMainThread();
        ConsentLoadCallback loadCallback = new ConsentLoadCallback(mainActivity, callbackWrapper);
        EventListenerAdapter eventListener = new EventListenerAdapter(callbackWrapper);
        ThreadUtils.assertMainThread();
        FormSupplier supplier = (FormSupplier)formBuilderHolder.formSupplierRef.get();
        // With no form supplier, the failure goes to the event listener with code 3 and nothing is
        // loaded.
        if (supplier == null) {
            eventListener.onFailure(new FormException(3, "No available form can be built.").toError());
            return;
        }
        else {
            FormBuilder builder = (FormBuilder)formBuilderHolder.formBuilderProvider.get();
            builder.getClass();
            // The request takes the builder's source and the supplier, and its loader receives
            // both callbacks.
            FormRequest request = new FormRequest(builder.source, supplier, null);
            ((FormLoader)request.loaderProvider.get()).load(loadCallback, eventListener);
            return;
        }
    }
}
