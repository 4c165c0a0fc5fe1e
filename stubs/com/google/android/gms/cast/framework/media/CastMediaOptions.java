// Stand-in for the Cast SDK's CastMediaOptions (not served): the Cast media UI settings (notification, media session, expanded controller).
package com.google.android.gms.cast.framework.media;

public class CastMediaOptions {
    private final String mediaIntentReceiverClassName;
    private final String expandedControllerActivityClassName;
    private final NotificationOptions notificationOptions;
    private final boolean mediaSessionEnabled;

    private CastMediaOptions(Builder builder) {
        this.mediaIntentReceiverClassName = builder.mediaIntentReceiverClassName;
        this.expandedControllerActivityClassName = builder.expandedControllerActivityClassName;
        this.notificationOptions = builder.notificationOptions;
        this.mediaSessionEnabled = builder.mediaSessionEnabled;
    }

    public String getMediaIntentReceiverClassName() {
        return this.mediaIntentReceiverClassName;
    }

    public String getExpandedControllerActivityClassName() {
        return this.expandedControllerActivityClassName;
    }

    public NotificationOptions getNotificationOptions() {
        return this.notificationOptions;
    }

    public boolean getMediaSessionEnabled() {
        return this.mediaSessionEnabled;
    }

    public static final class Builder {
        private final String mediaIntentReceiverClassName = "com.google.android.gms.cast.framework.media.MediaIntentReceiver";
        private String expandedControllerActivityClassName;
        private NotificationOptions notificationOptions = new NotificationOptions();
        private boolean mediaSessionEnabled = true;

        public Builder() {
        }

        public Builder setExpandedControllerActivityClassName(String className) {
            this.expandedControllerActivityClassName = className;
            return this;
        }

        /** Null means no Cast media notification. */
        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            this.notificationOptions = notificationOptions;
            return this;
        }

        public Builder setMediaSessionEnabled(boolean mediaSessionEnabled) {
            this.mediaSessionEnabled = mediaSessionEnabled;
            return this;
        }

        public CastMediaOptions build() {
            return new CastMediaOptions(this);
        }
    }
}
