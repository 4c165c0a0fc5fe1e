/*
 * Gathers per-app signals into a SignalResult, steered by the host's consent state and a set of
 * flags. With consent and the skip flag off it returns a result built from consent alone at once;
 * otherwise it may fetch a signal bundle from the store, reset stored prefs for clients below a
 * minimum version, and read paid signals and the publisher and user options from those prefs. An
 * IOException turns into a logged error and a result built from consent alone.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class PerAppIdSignalCollector implements Callable {
    public final SignalHost owner;

    public PerAppIdSignalCollector(SignalHost signalHost) {
        this.owner = signalHost;
    }

    @Override
    public final Object call() {
        SignalHost signalHost = this.owner;
        Context context = signalHost.context;
        ConsentState consent = signalHost.consent;
        SignalResult result;
        try {
            boolean hasConsent = consent.isGranted();
            SignalData signalData = new SignalData();
            SignalData paidSignalData = new SignalData();
            // Both options default to true and keep that value whenever the paid branch below does
            // not set them.
            boolean publisherOption = true;
            boolean userOption = true;

            // With consent, signals are only collected when this flag is on
            BooleanFlag skipConsentFlag = FlagsRegistry.skipConsentFlag;
            if (hasConsent && !((Boolean) FlagsHolder.instance.flags.get(skipConsentFlag)).booleanValue()) {
                return new SignalResult(true);
            }

            BooleanFlag nonConsentFetchFlag = FlagsRegistry.nonConsentFetchFlag;
            BooleanFlag consentFetchFlag = FlagsRegistry.consentFetchFlag;
            // The bundle is fetched only when the consent state has its matching flag on
            // (non-consent or consent); otherwise signalData stays the empty one made above.
            if ((!hasConsent && ((Boolean) FlagsHolder.instance.flags.get(nonConsentFetchFlag)).booleanValue())
                    || (hasConsent && ((Boolean) FlagsHolder.instance.flags.get(consentFetchFlag)).booleanValue())) {
                SignalStore signalStore = SignalStoreProvider.getStore(context);
                LongFlag signalTimeoutMsFlag = FlagsRegistry.signalTimeoutFlag;
                // The fetch timeout in milliseconds comes from a flag, as does the paid timeout
                // below.
                long timeoutMs = ((Long) FlagsHolder.instance.flags.get(signalTimeoutMsFlag)).longValue();

                AdsModule serviceManager = AdsModule.instance;
                AppServices appServices = serviceManager.appServices;
                SettingsService settings = appServices.getSettings();
                boolean enabled = settings.isEnabled();

                // Holding the SignalStoreProvider class lock serializes this fetch with any other
                // code synchronized on that class.
                synchronized (SignalStoreProvider.class) {
                    // Fetch the signal bundle
                    signalData = signalStore.fetch(null, null, timeoutMs, enabled);
                }
            }

            BooleanFlag diskCheckFlag = FlagsRegistry.diskCheckFlag;
            boolean diskCheckEnabled = ((Boolean) FlagsHolder.instance.flags.get(diskCheckFlag)).booleanValue();

            if (diskCheckEnabled) {
                int version = signalHost.clientInfo.version;
                IntFlag minVersionFlag = FlagsRegistry.minVersionFlag;
                int minVersion = ((Integer) FlagsHolder.instance.flags.get(minVersionFlag)).intValue();

                // For example, client version 5 with a minimum of 7 clears the stored prefs before
                // any paid read.
                if (version < minVersion) {
                    SignalPrefs prefs = SignalPrefs.get(context);
                    prefs.reset();
                }
            }

            BooleanFlag nonConsentPaidFlag = FlagsRegistry.nonConsentPaidFlag;
            BooleanFlag consentPaidFlag = FlagsRegistry.consentPaidFlag;
            // Paid data follows the same consent-and-flag pairing as the bundle fetch, using the
            // paid flags.
            if ((!hasConsent && ((Boolean) FlagsHolder.instance.flags.get(nonConsentPaidFlag)).booleanValue())
                    || (hasConsent && ((Boolean) FlagsHolder.instance.flags.get(consentPaidFlag)).booleanValue())) {
                SignalPrefs prefs2 = SignalPrefs.get(context);
                int version = signalHost.clientInfo.version;
                IntFlag minVersionFlag = FlagsRegistry.minVersionFlag;
                int minVersion = ((Integer) FlagsHolder.instance.flags.get(minVersionFlag)).intValue();

                // Below the minimum version, paid signals stay empty and the publisher option
                // stays true.
                if (version >= minVersion) {
                    LongFlag paidTimeoutMsFlag = FlagsRegistry.paidTimeoutFlag;
                    long timeoutMs = ((Long) FlagsHolder.instance.flags.get(paidTimeoutMsFlag)).longValue();

                    AdsModule serviceManager = AdsModule.instance;
                    AppServices appServices = serviceManager.appServices;
                    SettingsService settings = appServices.getSettings();
                    boolean enabled = settings.isEnabled();
                    paidSignalData = prefs2.fetchSignals(timeoutMs, enabled);
                    publisherOption = prefs2.store.preferences.getBoolean("paidv2_publisher_option", true);
                }

                // The user option is read whenever this branch runs, even below the minimum
                // version; a missing key reads as true.
                boolean userOption2 = prefs2.store.preferences.getBoolean("paidv2_user_option", true);
                userOption = userOption2;
            }

            result = new SignalResult(signalData, paidSignalData, publisherOption, userOption, hasConsent);
        } catch (IOException e) {
            AdsModule serviceManager2 = AdsModule.instance;
            AppServices appServices2 = serviceManager2.appServices;
            appServices2.logError("PerAppIdSignal", e);

            // hasConsent is out of scope in the catch block, so consent is asked again here.
            boolean hasConsentLate = signalHost.consent.isGranted();
            result = new SignalResult(hasConsentLate);
        }

        return result;
    }
}
