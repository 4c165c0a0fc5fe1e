/*
 * Loading the class sets VALUE to zero and constructs one StartupInitializer for its side effects.
 */
package unnamed;

public abstract class DefaultFlagsHolder {
  public static final int VALUE;

  static {
    VALUE = 0;
    new StartupInitializer();
  }
}
