// Stand-in for the Cast SDK's CastDevice (not served): a Cast receiver found on the network. A device is made with the values it announces.
package com.google.android.gms.cast;

public class CastDevice {
    public static final int CAPABILITY_VIDEO_OUT = 1;
    public static final int CAPABILITY_VIDEO_IN = 2;
    public static final int CAPABILITY_AUDIO_OUT = 4;
    public static final int CAPABILITY_AUDIO_IN = 8;

    private String deviceId;
    private String friendlyName;
    private String modelName;
    private String deviceVersion;
    private int capabilities;

    public CastDevice(String deviceId, String friendlyName, String modelName, String deviceVersion, int capabilities) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
        this.capabilities = capabilities;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getFriendlyName() {
        return this.friendlyName;
    }

    public String getModelName() {
        return this.modelName;
    }

    public String getDeviceVersion() {
        return this.deviceVersion;
    }

    public boolean hasCapability(int capability) {
        return (this.capabilities & capability) == capability;
    }
}
