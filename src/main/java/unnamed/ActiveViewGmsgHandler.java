/*
 * Handles a gmsg by adding the web view captured at construction to the shared active-view monitor
 * and attaching the monitor's update and untrack handlers to that view.
 */
package unnamed;

import java.util.Map;

public final class ActiveViewGmsgHandler implements GmsgHandler {

    public final ActiveViewAdapter activeViewTracker;
    public final AdWebView webView;

    public ActiveViewGmsgHandler(ActiveViewAdapter activeViewAdapter, AdWebView adWebView) {
        this.activeViewTracker = activeViewAdapter;
        this.webView = adWebView;
    }

    @Override
    public final void accept(Object obj, Map map) {
        ActiveViewAdapter adapter = this.activeViewTracker;
        AdWebView view = this.webView;
        AdWebView gmsgWebView = (AdWebView) obj;
        ActiveViewMonitor monitor = adapter.monitor;
        // Holding the monitor's lock keeps the list add and both handler registrations together
        // for any other code that locks the same monitor.
        synchronized (monitor) {
            monitor.webViews.add(view);
            ActiveViewHandlers handlers = monitor.handlers;
            view.addGmsgHandler("/updateActiveView", handlers.updateHandler);
            view.addGmsgHandler("/untrackActiveViewUnit", handlers.untrackHandler);
        }
    }
}
