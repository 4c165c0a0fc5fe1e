/*
 * Both constructors start this builder from SettingsMessage's default instance; the AccessMarker
 * argument is not read.
 */
package unnamed;

public final class DefaultSettingsHolder extends MessageBuilder {
   private DefaultSettingsHolder() {
      super(SettingsMessage.getDefaultInstance());
   }

   public DefaultSettingsHolder(AccessMarker settings) {
      super(SettingsMessage.getDefaultInstance());
   }
}
