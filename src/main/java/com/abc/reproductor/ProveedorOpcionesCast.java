package com.abc.reproductor;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.List;

import unnamed.CastConfig;
import unnamed.CastLocaleHelper;
import unnamed.CastOptionsSource;
import unnamed.ExtraSessionProvider;
import unnamed.LaunchConfig;
import unnamed.LaunchConfigBuilder;
import unnamed.LocaleUtils;
import unnamed.MediaConfig;
import unnamed.MediaConfigBuilder;
import unnamed.MediaConfigWrapper;
import unnamed.OptionsBuilder;

/** This class provides the cast options */
public class ProveedorOpcionesCast implements CastOptionsSource {
	/**
	 * Builds the cast options from the stored preferences and the device locale.
	 */
	@Override public @NonNull CastConfig getCastOptions(final @NonNull Context context) {
		final String appID = "YOUR_RECEIVER_APP_ID";

		//Media options
		final MediaConfigBuilder notifOptions = new MediaConfigBuilder();
		notifOptions.sessionEnabled = false;
		notifOptions.notificationConfig = null;
		notifOptions.activityClassName = MainActivity.class.getName();
		// Notifications are off: notificationConfig is null and the session flag is false.
		final MediaConfig mediaOptions = new MediaConfig(notifOptions.receiverClassName, notifOptions.activityClassName, null, notifOptions.notificationConfig, false, notifOptions.sessionEnabled);

		//CastOptions
		final OptionsBuilder builder = new OptionsBuilder();
		builder.mediaConfig = new MediaConfigWrapper(mediaOptions);
		// prefSer9, true by default, drives both reconnection and stopping the receiver at the
		// end.
		builder.reconnectEnabled = Global.displayPreferences.getBoolean("prefSer9", true);

		//Launch options with the device language
		final LaunchConfig launchOptions = new LaunchConfigBuilder().launchConfig;
		launchOptions.receiverCompatible = true;
		java.util.Locale locale = null;
		// API 24 and later take the first locale of the list.
		if (Build.VERSION.SDK_INT >= 24) locale = LocaleUtils.getFirstLocale(context.getResources().getConfiguration().getLocales());
		else locale = context.getResources().getConfiguration().locale;
		// The receiver is launched with the device language as a language tag.
		launchOptions.language = CastLocaleHelper.toLanguageTag(locale);
		launchOptions.relaunchIfRunning = true;
		builder.launchConfig = launchOptions;
		builder.appId = appID;
		builder.stopReceiverOnEnd = Global.displayPreferences.getBoolean("prefSer9", true);
		builder.resumeSession = true;
		return builder.build();
	}

	@Override public List<ExtraSessionProvider> getAdditionalSessionProviders(@NonNull Context context) {
		// No additional session providers are offered.
		return null;
	}
}
