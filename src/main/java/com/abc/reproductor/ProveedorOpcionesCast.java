/*
 * Builds the Cast framework options: media session and notification handling are off, and the
 * expanded controller opens MainActivity. Receiver reconnection and stopping the receiver at
 * session end both follow the "prefSer9" setting, which defaults to true. The receiver is launched
 * with the device's first locale and relaunched if already running, and saved sessions are
 * resumed.
 */
package com.abc.reproductor;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

import unnamed.LocaleUtils;

/** This class provides the cast options */
public class ProveedorOpcionesCast implements OptionsProvider {
	@Override public @NonNull CastOptions getCastOptions(final @NonNull Context context) {
		final String appID = "YOUR_RECEIVER_APP_ID";

		//Media options
		final CastMediaOptions.Builder notifOptions = new CastMediaOptions.Builder();
		notifOptions.setMediaSessionEnabled(false);
		notifOptions.setNotificationOptions(null);
		notifOptions.setExpandedControllerActivityClassName(MainActivity.class.getName());
		final CastMediaOptions mediaOptions = notifOptions.build();

		//CastOptions
		final CastOptions.Builder builder = new CastOptions.Builder();
		builder.setCastMediaOptions(mediaOptions);
		// Global.displayPreferences must already be set when the framework asks for options, since
		// it is read here without a null check.
		builder.setEnableReconnectionService(Global.displayPreferences.getBoolean("prefSer9", true));

		//Launch options with the device language
		final LaunchOptions.Builder launchOptions = new LaunchOptions.Builder();
		launchOptions.setAndroidReceiverCompatible(true);
		java.util.Locale locale = null;
		// API 24 and above takes the first entry of the locale list; older versions read the
		// single configuration locale.
		if (Build.VERSION.SDK_INT >= 24) locale = LocaleUtils.getFirstLocale(context.getResources().getConfiguration().getLocales());
		else locale = context.getResources().getConfiguration().locale;
		launchOptions.setLocale(locale);
		launchOptions.setRelaunchIfRunning(true);
		builder.setLaunchOptions(launchOptions.build());
		builder.setReceiverApplicationId(appID);
		builder.setStopReceiverApplicationWhenEndingSession(Global.displayPreferences.getBoolean("prefSer9", true));
		builder.setResumeSavedSession(true);
		return builder.build();
	}

	@Override public List<SessionProvider> getAdditionalSessionProviders(@NonNull Context context) {
		return null;
	}
}
