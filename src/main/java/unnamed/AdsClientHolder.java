/*
 * Builds one shared AppComponent the first time getInstance runs and returns the cached component
 * on every later call. The first call reads flags and opens the lite SDK connection. It settles
 * the request settings, possibly replacing the version with the one the lite SDK reports, and sets
 * a ClientModule and a ScarModule on the builder. It then starts the shared AdsModule parts in a
 * fixed order and, when the offline-signals flags allow, queues a database startup task. The
 * abstract getters are the accessors a concrete component supplies for each service.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class AdsClientHolder implements ComponentContract {

    /**
     * Read and written only inside the class lock in getInstance and assigned last, so a startup
     * step that throws leaves it null and the next call tries the whole build again.
     */
    public static AppComponent instance;

    /**
     * Builds the shared component on first use and returns it.
     */
    public static AppComponent getInstance(Context context, SdkListener bqHelper, int version) {
        // Created on every call, outside the lock, even when the cached instance is returned; only
        // the first call wires it into a component.
        ScarComponent scar = new ScarComponent();
        // The check and the whole build run under the class monitor, so concurrent first callers
        // build once and the others wait and receive the same instance.
        synchronized (AdsClientHolder.class) {
            if (instance == null) {

                // Flags are initialized before any flag value is read below.
                FlagsRegistry.initialize(context);
                LiteSdkConnection adsResponseWrapper = LiteSdkConnection.create(context);
                AdsModule petralonaGmsAdModule = AdsModule.instance;
                AdController adControllerService = petralonaGmsAdModule.controller;
                // Computed once from the connection's stored context and passed as the last
                // settings argument in both the default and the lite SDK branch.
                boolean isApplicationContext = AdController.isApplicationContext(adsResponseWrapper.context);

                // Default settings carry the caller's version; the block below may replace them.
                AdRequestSettings configuration = new AdRequestSettings(234310000, version, true, isApplicationContext);

                // The lite SDK version is used only when the flag is on and the connection holds a
                // lite SDK binding.
                if ((Boolean) LiteSdkFlags.useLiteSdkVersion.value() && adsResponseWrapper.liteSdk != null) {

                    SdkVersionInfo vi = null;
                    // On failure the requested version is kept.
                    try { vi = adsResponseWrapper.liteSdk.getLiteSdkVersion(); } catch (RemoteException e) {}
                    // A null version info also leaves the default settings in place.
                    if (vi != null) {
                        configuration = new AdRequestSettings(
                                234310000,
                                vi.version,
                                true,
                                isApplicationContext);
                    }
                }
                adsResponseWrapper.register(bqHelper);

                AppComponentBuilder componentBuilder = new AppComponentBuilder(null);


                ClientParams params = new ClientParams();
                params.settings = configuration;
                // A weak reference, so this field does not keep the caller's context from being
                // garbage collected.
                params.contextReference = new WeakReference<>(context);
                // Falls back to the given context when it has no application context.
                params.applicationContext =
                        context.getApplicationContext() != null ? context.getApplicationContext() : context;
                ClientModule request = new ClientModule(params , null);

                componentBuilder.clientModule = request;

                componentBuilder.scarModule = new ScarModule(scar);

                // Built after both modules are set, so the component sees the settings chosen
                // above.
                AppComponent appComponent = componentBuilder.build();


                // Settings are initialized first with the chosen configuration, then device info,
                // controller initialize and prepare, environment setup, session tracking and
                // reporting.
                petralonaGmsAdModule.settingsManager.initialize(context, configuration);
                petralonaGmsAdModule.deviceInfo.load(context);
                petralonaGmsAdModule.controller.initialize(context);
                petralonaGmsAdModule.controller.prepare(context);
                EnvironmentSetup.initialize(context);
                petralonaGmsAdModule.sessionTracker.start(context);
                petralonaGmsAdModule.reporter.attach(context);

                ((StartupTask) appComponent.uiProvider.get()).start();
                ContextRegistry.register(context);
                // Offline signals start only when the enable flag is true and the disable flag is
                // false; both are read from the flag holder initialized at the top.
                if (((Boolean) FlagsHolder.instance.values.get(FlagsRegistry.offlineSignalsFlag)).booleanValue() && !((Boolean) FlagsHolder.instance.values.get(FlagsRegistry.offlineSignalsDisabledFlag)).booleanValue()) {
                    // Each database gets a fresh random UUID string and the component's task
                    // runner.
                    OfflineSignalsDatabase zivProvider = new OfflineSignalsDatabase(
                            context,
                            configuration,
                            new ConnectionHolder(new AsyncInitializer(context)),
                            new SignalStore(new SignalStoreHelper(context),
                                    (TaskSource) appComponent.contextProvider.get()),
                            UUID.randomUUID().toString(),
                            appComponent.getTaskRunner());
                    // Read only after settingsManager.initialize has run above, then handed to the
                    // startup task.
                    boolean result = petralonaGmsAdModule.settingsManager.settings().isEnabled();

                    // A failure to enqueue is logged and swallowed, so the component is still
                    // cached and returned.
                    try {
                        zivProvider.taskQueue.enqueue(new DatabaseStartupTask(zivProvider,result));
                    } catch (Exception e) {
                        String valueOf = String.valueOf(e.getMessage());
                        AdsLog.logMessage("Error in offline signals database startup: ".concat(valueOf));
                    }
                }
                // Assigned only after every startup step above has finished.
                instance = appComponent;
            }
            return instance;
        }
    }


    public abstract Executor getExecutor();
    public abstract ScheduledExecutorService getScheduledExecutor();
    public abstract ConfigProvider getConfigProvider();
    public abstract EventSource getEventSource();
    public abstract TaskScheduler getScheduler();
    public abstract SignalBridge getSignalBridge();
    public abstract StorageComponent getStorage();
    public abstract NetworkClient getNetworkClient();
    public abstract ClockSource getClock();
    public abstract PolicyComponent getPolicy();
    public abstract RequestFactory getRequestFactory();
    public abstract RequestHandler getRequestHandler(GoogleAdRequest googleAdRequest);
    public abstract LoggerComponent getLogger();
    public abstract MetricsComponent getMetrics();
    public abstract SessionStore getSessionStore();
    public abstract AccountStore getAccountManager();
    public abstract TaskRunner getTaskRunner();
    public abstract UpdateComponent getUpdater();


}
