/*
 * Snapshot of a builder's sets and settings. The constructor copies each builder field by
 * reference, so the builder and this object share the same set instances. Only the listener field
 * can be reassigned, and it starts null.
 */
package unnamed;

import java.util.HashSet;

/**
 * Sets copied from a {@link ConfigSetsBuilder}.
 */
public final class ConfigSets {

  public ConfigSets(ConfigSetsBuilder builder, ConfigSetsToken token) {
    this.adUnits = builder.adUnits;
    this.impressions = builder.impressions;
    this.clicks = builder.clicks;
    this.views = builder.views;
    this.requests = builder.requests;
    this.failures = builder.failures;
    this.signals = builder.signals;
    this.tokens = builder.tokens;
    this.events = builder.events;
    this.pings = builder.pings;
    this.errors = builder.errors;
    this.timers = builder.timers;
    this.settings = builder.settings;
    this.queues = builder.queues;
    this.caches = builder.caches;
  }

  public final HashSet adUnits;
  public final HashSet impressions;
  public final HashSet clicks;
  public final HashSet views;
  public final HashSet requests;
  public final HashSet failures;
  public final HashSet signals;
  public final HashSet tokens;
  public final HashSet events;
  public final HashSet pings;
  public final HashSet errors;
  public final HashSet timers;
  public final SettingsHolder settings;
  public final HashSet queues;

  /**
   * This is the only non-final field, and no constructor step sets it, so it stays null until
   * assigned.
   */
  public ConfigListener listener;
  public final HashSet caches;
}
