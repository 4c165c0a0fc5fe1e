/*
 * Message type with one shared default instance, which LiteMessage registers when the class loads.
 * Static setters fill fields on a given instance. dynamicMethod answers numbered requests for that
 * default instance, for new instances, builders or the field layout.
 */
package unnamed;

public final class ConfigMessage2 extends LiteMessage {
  private static final ConfigMessage2 zzb = new ConfigMessage2();
  private int zzd;
  private Object zzf;
  private int zzg;
  private int zze = 0;

  static {
    LiteMessage.registerDefaultInstance(ConfigMessage2.class, zzb);
  }

  private ConfigMessage2() {
  }

  public static DefaultConfig newBuilder() {
    return (DefaultConfig) zzb.createBuilder();
  }

  public static ConfigMessage2 getDefaultInstance() {
    return zzb;
  }

  /**
   * zze becomes 2 every time zzf receives a payload.
   */
  public static void setPayload(ConfigMessage2 message, ConfigPayload payload) {
    message.zzf = payload;
    message.zze = 2;
  }

  /**
   * Stores kind minus one and sets bit 0 of zzd; for example, kind 3 stores 2.
   */
  public static void setKind(ConfigMessage2 message, int kind) {
    message.zzg = kind - 1;
    message.zzd |= 1;
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // methodToInvoke 1 gives byte 1, 3 a MessageLayout over the default instance, 4 a new message,
    // 5 a new builder and 6 the default instance. 2 and any other value give null.
    switch (methodToInvoke - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objArr = new Object[6];
        objArr[0] = "";
        objArr[1] = "";
        objArr[2] = "";
        objArr[3] = "";
        objArr[4] = ConfigVerifier.INSTANCE;
        objArr[5] = ConfigPayload.class;
        return new MessageLayout(zzb, "", objArr);
      case 3:
        return new ConfigMessage2();
      case 4:
        return new DefaultConfig(null);
      case 5:
        return zzb;
    }
    Object obj = null;
    return obj;
  }

}
