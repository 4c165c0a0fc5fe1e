/*
 * Handles a message by building an AttributionReporter from the held StateEvent's context and
 * config plus the message text, then reporting. Failures are logged under a fixed tag through the
 * shared AdsModule services.
 */
package unnamed;

import android.content.Context;

public final class AttributionReportingHandler implements MessageHandler {

    public final StateEvent webView;


    public AttributionReportingHandler(StateEvent webView) {
        this.webView = webView;
    }


    @Override
    public final void onMessage(Object obj) {
        // The message must be a String; any other type throws ClassCastException.
        String str = (String) obj;
        StateEvent webView = this.webView;
        Context context = webView.getContext();
        ConfigOptionsHolder configOptionsHolder = webView.getConfig();
        AttributionReporter attributionReporter = new AttributionReporter(context, configOptionsHolder.config, str);
        attributionReporter.report();
    }

    @Override
    public final void onFailure(Throwable th) {
        AdsModule serviceManager = AdsModule.instance;
        AppServices appServices = serviceManager.appServices;
        appServices.logError("DefaultGmsgHandlers.attributionReportingManager", th);
    }
}
