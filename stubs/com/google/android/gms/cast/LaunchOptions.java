// Stand-in for the Cast SDK's LaunchOptions (not served): how a Cast receiver application is launched (relaunch, language, Android receiver).
package com.google.android.gms.cast;

import java.util.Locale;

public class LaunchOptions {
    private boolean relaunchIfRunning;
    private String language = Locale.getDefault().toLanguageTag();
    private boolean androidReceiverCompatible;

    public LaunchOptions() {
    }

    public boolean getRelaunchIfRunning() {
        return this.relaunchIfRunning;
    }

    /** The language as a language tag such as "en-US". */
    public String getLanguage() {
        return this.language;
    }

    public boolean getAndroidReceiverCompatible() {
        return this.androidReceiverCompatible;
    }

    public static final class Builder {
        private final LaunchOptions launchOptions = new LaunchOptions();

        public Builder() {
        }

        public Builder setRelaunchIfRunning(boolean relaunchIfRunning) {
            this.launchOptions.relaunchIfRunning = relaunchIfRunning;
            return this;
        }

        /** Stores the locale as its language tag. */
        public Builder setLocale(Locale locale) {
            this.launchOptions.language = locale.toLanguageTag();
            return this;
        }

        public Builder setAndroidReceiverCompatible(boolean androidReceiverCompatible) {
            this.launchOptions.androidReceiverCompatible = androidReceiverCompatible;
            return this;
        }

        public LaunchOptions build() {
            return this.launchOptions;
        }
    }
}
