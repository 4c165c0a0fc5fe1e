/*
 * Tracker settings filled from a builder's accessors, with the enabled and tracked flags always
 * set true whatever the builder holds.
 */
package unnamed;

import android.view.View;

/**
 * Tracker settings copied from a {@link TrackerSettingsBuilder}.
 */
public final class ViewTracker extends TrackerSettings {
  public ViewTracker(TrackerSettingsBuilder builder) {
    this.mode = builder.mode();
    this.scope = builder.scope();
    this.source = builder.source();
    this.target = builder.target();
    this.filter = builder.filter();
    this.format = builder.format();
    this.layout = builder.layout();
    this.policy = builder.policy();
    this.region = builder.region();
    this.style = builder.style();
    this.enabled = true;
    this.tracked = true;
    this.timing = builder.timing();
  }

  /**
   * Handles the entry registered for the given view.
   */
  @Override
  public final void trackView(View view) {
    // Looks the view up in the shared trackedViews registry and passes the registered entry, or
    // whatever get returns for an unregistered view, to TrackerSupport.handle.
    TrackerSupport.handle(ViewRegistry.trackedViews.get(view));
  }
}
