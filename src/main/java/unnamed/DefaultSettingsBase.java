/*
 * Concrete SettingsBase with a no-argument constructor and one that passes a ValueProvider to the
 * parent.
 */
package unnamed;

public class DefaultSettingsBase extends SettingsBase {
  public DefaultSettingsBase() {}

  public DefaultSettingsBase(ValueProvider valueProvider) {
    super(valueProvider);
  }
}
