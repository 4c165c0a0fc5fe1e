/*
 * Message type with one shared default instance, registered with LiteMessage when the class loads.
 * Its operation handler answers requests by numeric code.
 */
package unnamed;

public final class ProtoSettings extends LiteMessage {
   private static final ProtoSettings DEFAULT_INSTANCE;
   private int bits;
   private int number;
   private String text;
   private ProtoList items;

   static {
      ProtoSettings instance = new ProtoSettings();
      DEFAULT_INSTANCE = instance;
      LiteMessage.registerDefaultInstance(ProtoSettings.class, instance);
   }

   private ProtoSettings() {
      // Text and list start non-null, as an empty string and the shared empty list.
      this.text = "";
      this.items = MutableObjectList.EMPTY;
   }

   public static ProtoSettings getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   // Operation codes are 1-based.
   @Override
   public final Object handleOperation(int operation, LiteMessage other) {
      // Codes map as follows: 1 gives byte 1, 3 schema info, 4 a new empty message, 5 a builder
      // and 6 the default instance. Code 2 and any other code give null; for example, code 3
      // becomes index 2.
      int index = operation - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  return index != 5 ? null : DEFAULT_INSTANCE;
               } else {
                  return new ProtoSettingsBuilder(null);
               }
            } else {
               return new ProtoSettings();
            }
         } else {
            return new ProtoSchemaInfo(
               DEFAULT_INSTANCE,
               "",
               new Object[]{"", "", "", SettingsItem.class, "", SettingsValidator.INSTANCE}
            );
         }
      } else {
         return (byte)1;
      }
   }
}
