/*
 * Defines the boolean flag gads:log:verbose_enabled, which defaults to false.
 */
package unnamed;

public abstract class LogFlags {

  public static final ConfigFlag verboseLogEnabled = ConfigFlag.ofBoolean("gads:log:verbose_enabled", false);
}
