// Stand-in for the Cast SDK's CastOptions (not served): the app's Cast settings (receiver id, launch and media options, session behaviour).
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

public class CastOptions {
    private final String receiverApplicationId;
    private final LaunchOptions launchOptions;
    private final boolean resumeSavedSession;
    private final CastMediaOptions castMediaOptions;
    private final boolean enableReconnectionService;
    private final boolean stopReceiverApplicationWhenEndingSession;

    private CastOptions(Builder builder) {
        this.receiverApplicationId = builder.receiverApplicationId;
        this.launchOptions = builder.launchOptions;
        this.resumeSavedSession = builder.resumeSavedSession;
        this.castMediaOptions = builder.castMediaOptions;
        this.enableReconnectionService = builder.enableReconnectionService;
        this.stopReceiverApplicationWhenEndingSession = builder.stopReceiverApplicationWhenEndingSession;
    }

    public String getReceiverApplicationId() {
        return this.receiverApplicationId;
    }

    public LaunchOptions getLaunchOptions() {
        return this.launchOptions;
    }

    public boolean getResumeSavedSession() {
        return this.resumeSavedSession;
    }

    public CastMediaOptions getCastMediaOptions() {
        return this.castMediaOptions;
    }

    public boolean getEnableReconnectionService() {
        return this.enableReconnectionService;
    }

    public boolean getStopReceiverApplicationWhenEndingSession() {
        return this.stopReceiverApplicationWhenEndingSession;
    }

    public static final class Builder {
        private String receiverApplicationId;
        private LaunchOptions launchOptions = new LaunchOptions();
        private boolean resumeSavedSession = true;
        private CastMediaOptions castMediaOptions = new CastMediaOptions.Builder().build();
        private boolean enableReconnectionService = true;
        private boolean stopReceiverApplicationWhenEndingSession;

        public Builder() {
        }

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            this.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setLaunchOptions(LaunchOptions launchOptions) {
            this.launchOptions = launchOptions;
            return this;
        }

        public Builder setResumeSavedSession(boolean resumeSavedSession) {
            this.resumeSavedSession = resumeSavedSession;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            this.castMediaOptions = castMediaOptions;
            return this;
        }

        public Builder setEnableReconnectionService(boolean enableReconnectionService) {
            this.enableReconnectionService = enableReconnectionService;
            return this;
        }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stopReceiverApplicationWhenEndingSession) {
            this.stopReceiverApplicationWhenEndingSession = stopReceiverApplicationWhenEndingSession;
            return this;
        }

        public CastOptions build() {
            return new CastOptions(this);
        }
    }
}
