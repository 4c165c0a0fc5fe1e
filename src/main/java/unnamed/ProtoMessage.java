/*
 * A lite protobuf message whose fields are read and written by a schema runtime, not by code for
 * each field. One default instance is registered when the class loads, and builders start from it.
 * The static setters store a field and set its presence bit in one of two masks, zzd or zze. List
 * fields share empty lists until the first add copies them into a mutable list. The runtime calls
 * dynamicMethod with a small code to get the initialization flag, the field table, a new instance,
 * a new builder or the default instance.
 */
package unnamed;

public final class ProtoMessage extends LiteMessage {
    /**
     * Static initializers run in source order, so this instance exists before the static block
     * registers it and must stay declared above that block.
     */
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private Pixels zzD;
    private int zzE;
    private int zzF;
    private ClientState zzG;
    private int zzH;
    private AdDetails zzI;
    private ClientState zzK;
    private int zzL;
    private int zzM;
    private int zzN;
    private int zzO;
    private int zzP;
    private int zzQ;
    private ExtraInfo zzR;
    private Stats zzS;
    private DeviceMeta zzT;
    private SourceInfo zzU;
    private Session zzV;
    private Referer zzW;
    private Permission zzX;
    private int zzZ;
    private AdSlot zzaa;
    private boolean zzac;
    private boolean zzad;
    private int zzae;
    private DeviceInfo zzaf;
    private Cursor zzag;
    private Metrics zzah;
    private ServerTime zzai;
    private AdInfo zzaj;
    private SessionMeta zzak;
    private LinkInfo zzal;
    private int zzam;
    private int zzan;
    private int zzao;
    private SessionInfo zzaq;
    private int zzd;
    private int zze;
    private long zzf;
    private long zzg;
    private int zzh;
    private ClientInfo zzi;
    private Consent zzj;
    private MetaData zzk;
    private ClientExtras zzl;
    private Device zzm;
    private AppInfo zzn;
    private Config zzo;
    private DebugInfo zzp;
    private Slot zzr;
    private Refresh zzs;
    private int zzv;
    private Options zzw;
    /**
     * Starts at 2, a value distinct from the 0 or 1 that the default branch of dynamicMethod
     * stores.
     */
    private byte memoizedIsInitialized = 2;
    private String zzq = "";
    private String zzt = "";
    private String zzu = "";
    private String zzx = "";
    private PrimitiveList zzy = PrimitiveListImpl.EMPTY;
    /**
     * zzA through zzap all alias this same shared empty list, so each must be copied before
     * mutation, as addAttributeEntry does.
     */
    private ProtoList zzz = ObjectProtoList.EMPTY;
    private ProtoList zzA = zzz;
    private ProtoList zzB = zzA;
    private ProtoList zzC = zzB;
    private ProtoList zzJ = zzC;
    private ProtoList zzY = zzJ;
    private ProtoList zzab = zzJ;
    private ProtoList zzap = zzab;

    static {
        LiteMessage.registerDefaultInstance(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    private ProtoMessage() {
    }

    /**
     * Each setter sets the field's presence bit in zzd or zze together with the store. Bits are
     * only set here, never cleared.
     */
    public static void setIdentifier(ProtoMessage message, String value) {
        message.zzd |= 0x40000;
        message.zzx = value;
    }

    public static ProtoMessageBuilder newBuilder() {
        return (ProtoMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Starts a builder from the default instance and merges every set field of the prototype into
     * it. If the prototype equals the default, there is nothing to add and the merge is skipped.
     */
    public static ProtoMessageBuilder newBuilder(ProtoMessage prototype) {
        ProtoBase builder = DEFAULT_INSTANCE.createBuilder();
        LiteMessage defaultInstance = builder.defaultInstance;
        if (!defaultInstance.equals(prototype)) {
            // Copy the builder's instance first if it may not be modified.
            if (!builder.instance.isMutable()) {
                // Code 4 reaches case 3, a fresh empty message. The builder's current content is
                // merged into it, so the builder holds a mutable copy before the prototype is
                // merged in.
                LiteMessage copy = (LiteMessage) defaultInstance.dynamicMethod(4, null);
                LiteMessage current = builder.instance;
                SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).mergeFrom(copy, current);
                builder.instance = copy;
            }
            LiteMessage instance = builder.instance;
            SchemaRegistry.INSTANCE.schemaFor(instance.getClass()).mergeFrom(instance, prototype);
        }
        return (ProtoMessageBuilder) builder;
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setStatusCode(ProtoMessage message, int value) {
        // 0x80000000 is the sign bit of the int zzd, so zzd reads as negative once this is set.
        message.zzd |= 0x80000000;
        message.zzQ = value;
    }

    public static void setStats(ProtoMessage message, Stats value) {
        message.zzS = value;
        // Stats, DeviceMeta and DeviceInfo track presence in the second mask, zze, with bits 2, 4
        // and 0x1000 respectively.
        message.zze |= 2;
    }

    public static void setDeviceMeta(ProtoMessage message, DeviceMeta value) {
        message.zzT = value;
        message.zze |= 4;
    }

    public static void addAttributeEntry(ProtoMessage message, AttributeEntry entry) {
        ProtoList list = message.zzY;
        // Copy-on-write: the shared empty list, or any list not marked mutable, is replaced by a
        // mutable copy before the first add. Other messages holding the old list, such as the
        // default instance, stay untouched.
        if (!((BaseProtoList) list).mutable) {
            message.zzY = LiteMessage.mutableCopy(list);
        }
        message.zzY.add(entry);
    }

    public static void setDeviceInfo(ProtoMessage message, DeviceInfo value) {
        message.zzaf = value;
        message.zze |= 0x1000;
    }

    public static void setTimestamp(ProtoMessage message, long value) {
        message.zzd |= 2;
        message.zzg = value;
    }

    public static void setName(ProtoMessage message, String value) {
        message.zzd |= 0x800;
        message.zzq = value;
    }

    public static void setTitle(ProtoMessage message, String value) {
        // getClass() throws NullPointerException for a null value before any field or bit changes.
        // setDescription uses the same check.
        value.getClass();
        message.zzd |= 0x4000;
        message.zzt = value;
    }

    public static void setDescription(ProtoMessage message, String value) {
        value.getClass();
        message.zzd |= 0x8000;
        message.zzu = value;
    }

    public static void setVersion(ProtoMessage message, int value) {
        message.zzd |= 0x10000;
        message.zzv = value;
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage argument) {
        // Codes are offset by one. Code 1 returns the cached initialization byte, 3 the field
        // table, 4 a new instance, 5 a new builder and 6 the shared default. Any other code, such
        // as 2, stores whether the argument is non-null as the initialization flag.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // Field table read by the runtime; named entries match the declared fields.
                Object[] objects = new Object[84];
                objects[0] = "";
                objects[1] = "";
                objects[2] = "";
                objects[3] = "";
                objects[4] = "";
                int modeDefault = ModeType.DEFAULT_VALUE;
                objects[5] = ModeTypeVerifier.INSTANCE;
                objects[6] = "";
                objects[7] = "";
                objects[8] = "";
                objects[9] = "";
                objects[10] = "";
                objects[11] = "";
                objects[12] = "";
                objects[13] = "";
                objects[14] = "";
                objects[15] = "";
                objects[16] = "";
                objects[17] = "";
                objects[18] = "";
                objects[19] = "";
                objects[20] = "";
                objects[21] = "zzz";
                objects[22] = EventEntry.class;
                objects[23] = "";
                objects[24] = MetricEntry.class;
                objects[25] = "";
                objects[26] = ItemEntry.class;
                objects[27] = "";
                objects[28] = PixelEntry.class;
                objects[29] = "";
                int statusDefault = StatusType.DEFAULT_VALUE;
                objects[30] = StatusTypeVerifier.INSTANCE;
                objects[31] = "";
                objects[32] = "";
                objects[33] = ClientState.class;
                objects[34] = "";
                objects[35] = "";
                int sourceDefault = SourceType.DEFAULT_VALUE;
                objects[36] = SourceTypeVerifier.INSTANCE;
                objects[37] = "";
                objects[38] = "";
                objects[39] = "";
                objects[40] = "";
                objects[41] = "";
                objects[42] = "";
                objects[43] = "";
                objects[44] = "";
                int levelDefault = LevelType.DEFAULT_VALUE;
                objects[45] = LevelTypeVerifier.INSTANCE;
                objects[46] = "";
                objects[47] = "";
                objects[48] = "";
                objects[49] = "";
                objects[50] = "";
                objects[51] = AttributeEntry.class;
                objects[52] = "";
                int reasonDefault = ReasonType.DEFAULT_VALUE;
                objects[53] = ReasonTypeVerifier.INSTANCE;
                objects[54] = "";
                objects[55] = "zzab";
                objects[56] = ExtraEntry.class;
                objects[57] = "";
                int originDefault = OriginType.DEFAULT_VALUE;
                objects[58] = OriginTypeVerifier.INSTANCE;
                objects[59] = "zzac";
                objects[60] = "zzad";
                objects[61] = "";
                int kindDefault = KindType.DEFAULT_VALUE;
                objects[62] = KindTypeVerifier.INSTANCE;
                objects[63] = "zzaf";
                objects[64] = "";
                objects[65] = "zzag";
                objects[66] = "";
                objects[67] = "";
                objects[68] = "zzak";
                objects[69] = "zzal";
                objects[70] = "zzam";
                int stateDefault = StateType.DEFAULT_VALUE;
                objects[71] = StateTypeVerifier.INSTANCE;
                objects[72] = "zzan";
                int priorityDefault = PriorityType.DEFAULT_VALUE;
                objects[73] = PriorityTypeVerifier.INSTANCE;
                objects[74] = "";
                int categoryDefault = CategoryType.DEFAULT_VALUE;
                objects[75] = CategoryTypeVerifier.INSTANCE;
                objects[76] = "zzap";
                objects[77] = TrackingEntry.class;
                objects[78] = "";
                objects[79] = "";
                objects[80] = "zzai";
                objects[81] = "";
                objects[82] = "";
                objects[83] = "";
                // Table entries are positional, so adding or moving a field means editing this
                // table in step with the declarations.
                return new MessageLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Codes 4 and 5 return a new object on each call, and only code 6 returns the
                // shared instance.
                return new ProtoMessage();
            case 4:
                return new ProtoMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = (byte) (argument == null ? 0 : 1);
                return null;
        }
    }

    public final Stats getStats() {
        Stats stats = this.zzS;
        // An unset Stats reads as the Stats default instance and never as null, so this getter
        // alone cannot tell an unset field from a default one.
        return stats == null ? Stats.getDefaultInstance() : stats;
    }
}
