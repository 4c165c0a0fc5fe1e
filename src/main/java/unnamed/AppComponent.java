/*
 * Builds a fixed object graph for the ads client from an app module and four smaller modules, then
 * serves parts of it through the overridden getters. The constructor creates each factory after
 * every factory it is given, and wraps most of them in MemoizedProvider, so later factories and
 * getters hold the same wrapper object for each dependency. A getter either calls get on one of
 * these providers and casts the result, or creates a new component object that receives this graph
 * through self. All fields are final, so no provider is replaced after construction.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppComponent extends AdsClientHolder {

    /**
     * The field initializer sets this before the constructor body runs. Every component that a
     * getter creates with new receives it, except Scheduler.
     */
    public final AppComponent self = this;
    public final Request appModule;
    public final AppContextFactory contextFactory;
    public final AppVersionFactory versionFactory;
    public final Provider3 scheduledExecutorProvider;
    public final Provider3 taskQueueProvider;
    public final Provider3 executorProvider;
    public final Provider3 lightExecutorProvider;
    public final Provider3 timeSourceProvider;
    public final Provider3 cacheProvider;
    public final Provider3 settingsProvider;
    public final Provider3 preferencesProvider;
    public final Provider3 throttlerProvider;
    public final Provider3 clientInfoProvider;
    public final Provider3 signalCollectorProvider;
    public final Provider3 alarmProvider;
    public final Provider3 updaterProvider;
    public final Provider3 requestQueueProvider;
    public final Provider3 networkCheckProvider;
    public final Provider3 connectivityProvider;
    public final Provider3 deviceInfoProvider;
    public final ScreenInfoFactory screenInfoFactory;
    public final Provider3 taskRunnerProvider;
    public final Provider3 adRequestProvider;
    public final OptionalSupplier componentInstance;
    public final Provider3 dataStoreProvider;
    public final DefaultSupplier clientCache;
    public final Provider3 authProvider;
    public final Provider3 processorProvider;
    public final Provider3 tokenProvider;
    public final Provider3 listenerProvider;
    public final Provider3 accountManagerProvider;
    public final Provider3 uiProvider;
    public final Provider3 eventProvider;
    public final Provider3 backgroundProvider;
    public final Provider3 userPrefsProvider;
    public final Provider3 adapterContextProvider;
    public final DispatcherFactory dispatcherFactory;
    public final Provider3 helperProvider;
    public final EmitterFactory emitterFactory;
    public final Provider3 clockSourceProvider;
    public final Provider3 lifecycleProvider;
    public final Provider3 bufferProvider;
    public final Provider3 uniqueIdProvider;
    public final Provider3 ruleProvider;
    public final Provider3 bridgeProvider;
    public final AdapterFactory adapterFactory;
    public final Provider3 notifierProvider;
    public final ParamsDispatcherFactory paramsDispatcherFactory;
    public final Provider3 settingsReaderProvider;
    public final ComponentBridgeFactory componentBridgeFactory;
    public final UpdateCheckFactory updateCheckFactory;
    public final Provider3 flagsProvider;
    public final RequestComponentFactory requestComponentFactory;
    public final ResponseComponentFactory responseComponentFactory;
    public final ParamsFactory paramsFactory;
    public final Provider3 routerProvider;
    public final WrapperFactory wrapperFactory;
    public final ContextWrapperFactory contextWrapperFactory;
    public final Provider3 pingProvider;
    public final Provider3 timerProvider;
    public final Provider3 paramsReaderProvider;
    public final Provider3 loggerProvider;
    public final Provider3 locatorProvider;

    /**
     * paramsModule feeds the client cache and the dispatcher, params and wrapper factories.
     * pollingModule feeds only the router. networkCheckModule feeds the settings source and the
     * network check. timeSourceModule feeds only the time source.
     */
    public AppComponent(Request appModule, ParamsModule paramsModule, PollingModule pollingModule,
            NetworkCheckModule networkCheckModule, TimeSourceModule timeSourceModule, ComponentMarker marker) {
        this.appModule = appModule;
        // The app info provider and its lazy reader are locals. Other code reaches them only
        // through the storage backend, signal collector, processor and listener factories that
        // receive the reader.
        Provider3 appInfoProvider = MemoizedProvider.wrap(new AppInfoFactory(appModule));
        Provider3 appInfoReader = LazyOnceProvider.wrap(new AppInfoReaderFactory(appInfoProvider));
        // This one background executor factory instance goes to the storage, throttler, signal,
        // connectivity, device info, auth, token, account manager, UI, buffer and rule factories,
        // among others.
        BackgroundExecutorFactory backgroundExecutorFactory = BackgroundExecutorFactories.INSTANCE;
        Provider3 storageBackendProvider = MemoizedProvider.wrap(new StorageBackendFactory(backgroundExecutorFactory, appInfoReader));
        // contextFactory and versionFactory are plain factories, not wrapped in a provider, and
        // many of the later factories take them directly.
        this.contextFactory = new AppContextFactory(appModule);
        this.versionFactory = new AppVersionFactory(appModule);
        RequestContextFactory requestContextFactory = new RequestContextFactory(this.contextFactory, this.versionFactory);
        RequestClockFactory requestClockFactory = RequestClockFactories.INSTANCE;
        // The request store depends on the storage backend, the shared request clock and the
        // request context, so all three are built above it.
        Provider3 requestStoreProvider = MemoizedProvider.wrap(new RequestStoreFactory(storageBackendProvider, requestClockFactory, requestContextFactory));
        RequestTrackerFactory requestTrackerFactory = new RequestTrackerFactory(requestClockFactory, requestContextFactory);
        // The scheduled executor source is reached only through the scheduled executor provider.
        // The task queue, request queue, UI, context wrapper, getScheduledExecutor and
        // getScheduler all use that provider.
        Provider3 scheduledExecutorSource = MemoizedProvider.wrap(ScheduledExecutorSourceFactory.INSTANCE);
        this.scheduledExecutorProvider = MemoizedProvider.wrap(new ScheduledExecutorFactory(scheduledExecutorSource));
        this.taskQueueProvider = MemoizedProvider.wrap(new TaskQueueFactory(requestStoreProvider, requestTrackerFactory, this.scheduledExecutorProvider));
        this.executorProvider = MemoizedProvider.wrap(ExecutorFactory.INSTANCE);
        this.lightExecutorProvider = MemoizedProvider.wrap(LightExecutorFactory.INSTANCE);
        this.timeSourceProvider = MemoizedProvider.wrap(new TimeSourceFactory(timeSourceModule));
        // The settings source stays a bare factory and goes both into the settings provider and
        // straight into the ad request factory.
        SettingsSourceFactory settingsSource = new SettingsSourceFactory(networkCheckModule, this.contextFactory);
        this.cacheProvider = MemoizedProvider.wrap(CacheFactory.INSTANCE);
        this.settingsProvider = MemoizedProvider.wrap(new SettingsFactory(settingsSource, this.cacheProvider));
        this.preferencesProvider = MemoizedProvider.wrap(new PreferencesFactory(appModule, this.settingsProvider));
        this.throttlerProvider = MemoizedProvider.wrap(new ThrottlerFactory(backgroundExecutorFactory));
        PackageInfoFactory packageInfoFactory = new PackageInfoFactory(appModule);
        this.clientInfoProvider = MemoizedProvider.wrap(new ClientInfoFactory(appModule));
        this.signalCollectorProvider = MemoizedProvider.wrap(new SignalCollectorFactory(backgroundExecutorFactory, appInfoReader,
                requestContextFactory, requestClockFactory, this.contextFactory));
        Provider3 signalSourceProvider = MemoizedProvider.wrap(new SignalSourceFactory(this.clientInfoProvider, this.signalCollectorProvider));
        Provider3 taskSourceProvider = MemoizedProvider.wrap(new TaskSourceFactory(this.clientInfoProvider, this.taskQueueProvider));
        Provider3 taskSignalProvider = MemoizedProvider.wrap(new TaskSignalFactory(taskSourceProvider, backgroundExecutorFactory));
        this.alarmProvider = MemoizedProvider.wrap(AlarmFactory.INSTANCE);
        Provider3 alarmSignalProvider = MemoizedProvider.wrap(new AlarmSignalFactory(this.alarmProvider, backgroundExecutorFactory));
        // The signal set holds the task signal and alarm signal providers, added in that order,
        // and reaches the request queue through SignalSetFactory.
        ProviderSetBuilder signalSetBuilder = ProviderSet.builder(0, 2);
        signalSetBuilder.addProvider(taskSignalProvider);
        signalSetBuilder.addProvider(alarmSignalProvider);
        ProviderSet signalSet = signalSetBuilder.build();
        SignalSetFactory signalSetFactory = new SignalSetFactory(signalSet);
        IdentifierFactory identifierFactory = IdentifierFactories.INSTANCE;
        ObjectFactory objectFactory = ObjectFactories.INSTANCE;
        // The updater is built before the request queue, ad request, processor, update check and
        // router factories, because each of them takes it.
        this.updaterProvider = MemoizedProvider.wrap(new UpdaterFactory(this.contextFactory, this.versionFactory, this.cacheProvider,
                identifierFactory, objectFactory));
        // The request queue takes ten inputs. The queue stats and ad request factories below take
        // this provider, so it has to be built before them.
        this.requestQueueProvider = MemoizedProvider.wrap(new RequestQueueFactory(this.executorProvider, this.contextFactory,
                packageInfoFactory, backgroundExecutorFactory, this.settingsProvider, this.scheduledExecutorProvider,
                signalSourceProvider, this.versionFactory, signalSetFactory, this.updaterProvider));
        this.networkCheckProvider = MemoizedProvider.wrap(new NetworkCheckFactory(networkCheckModule));
        this.connectivityProvider = MemoizedProvider.wrap(new ConnectivityFactory(backgroundExecutorFactory));
        // The display info provider feeds both device info and the task runner, while locale,
        // battery and queue stats feed only the task runner.
        Provider3 displayInfoProvider = MemoizedProvider.wrap(new DisplayInfoFactory(this.contextFactory, this.versionFactory));
        Provider3 localeInfoProvider = MemoizedProvider.wrap(new LocaleInfoFactory(this.contextFactory));
        Provider3 batteryInfoProvider = MemoizedProvider.wrap(new BatteryInfoFactory(this.contextFactory));
        Provider3 queueStatsProvider = MemoizedProvider.wrap(new QueueStatsFactory(this.requestQueueProvider, this.cacheProvider));
        DeviceFlagsFactory deviceFlagsFactory = DeviceFlagsFactories.INSTANCE;
        this.deviceInfoProvider = MemoizedProvider.wrap(new DeviceInfoFactory(this.contextFactory, packageInfoFactory,
                displayInfoProvider, deviceFlagsFactory, backgroundExecutorFactory));
        this.screenInfoFactory = new ScreenInfoFactory(appModule, this.contextFactory);
        // The task runner gathers display, locale, battery, queue stats, device info and screen
        // info, and getClock returns what this provider yields.
        this.taskRunnerProvider = MemoizedProvider.wrap(new TaskRunnerFactory(displayInfoProvider, localeInfoProvider,
                batteryInfoProvider, this.contextFactory, this.versionFactory, queueStatsProvider, this.deviceInfoProvider,
                this.screenInfoFactory));
        AppSettingsFactory appSettingsFactory = new AppSettingsFactory(appModule);
        Provider3 flagReaderProvider = MemoizedProvider.wrap(FlagReaderFactory.INSTANCE);
        // Takes thirteen inputs, among them settings, preferences, throttler, request queue,
        // network check, connectivity, task runner, updater and the bare settings source, so it
        // comes after all of them.
        this.adRequestProvider = MemoizedProvider.wrap(new AdRequestFactory(this.contextFactory, this.versionFactory,
                this.settingsProvider, this.preferencesProvider, this.throttlerProvider, this.requestQueueProvider,
                this.networkCheckProvider, this.connectivityProvider, this.taskRunnerProvider, appSettingsFactory,
                this.updaterProvider, settingsSource, flagReaderProvider));
        // Wraps this component so the UI and component bridge factories can receive it as a
        // dependency.
        this.componentInstance = OptionalSupplier.of(this);
        this.dataStoreProvider = MemoizedProvider.wrap(new DataStoreFactory(appModule));
        // A DefaultSupplier over paramsModule that the loader factory receives.
        this.clientCache = new DefaultSupplier(paramsModule);
        this.authProvider = MemoizedProvider.wrap(new AuthFactory(this.contextFactory, backgroundExecutorFactory));
        this.processorProvider = MemoizedProvider.wrap(new ProcessorFactory(this.contextFactory, backgroundExecutorFactory,
                appInfoReader, this.updaterProvider));
        this.tokenProvider = MemoizedProvider.wrap(new TokenFactory(this.signalCollectorProvider, backgroundExecutorFactory));
        // The listener takes the auth and token providers, which are built just above it from the
        // context, signal collector and background executor.
        this.listenerProvider = MemoizedProvider.wrap(new ListenerFactory(this.contextFactory, this.authProvider, appInfoReader,
                this.tokenProvider, this.taskQueueProvider));
        LoaderConfigFactory loaderConfigFactory = LoaderConfigFactories.INSTANCE;
        // The loader is a local. It reaches the rest of the graph only through the account manager
        // provider, which getAccountManager exposes.
        Provider3 loaderProvider = MemoizedProvider.wrap(new LoaderFactory(this.contextFactory, this.executorProvider,
                this.dataStoreProvider, this.versionFactory, this.clientCache, loaderConfigFactory, this.authProvider,
                this.processorProvider, this.tokenProvider, this.taskQueueProvider, this.listenerProvider));
        this.accountManagerProvider = MemoizedProvider.wrap(new AccountManagerFactory(loaderProvider, backgroundExecutorFactory));
        this.uiProvider = MemoizedProvider.wrap(new UiFactory(this.componentInstance, this.contextFactory, this.dataStoreProvider,
                this.accountManagerProvider, backgroundExecutorFactory, this.scheduledExecutorProvider,
                this.signalCollectorProvider, this.processorProvider, this.versionFactory));
        this.eventProvider = MemoizedProvider.wrap(new EventFactory(this.signalCollectorProvider));
        this.backgroundProvider = MemoizedProvider.wrap(BackgroundFactory.INSTANCE);
        this.userPrefsProvider = MemoizedProvider.wrap(new UserPrefsFactory(this.contextFactory));
        this.adapterContextProvider = MemoizedProvider.wrap(new AdapterContextFactory(appModule));
        // The dispatcher and emitter factories both take the app module and the adapter context
        // provider, so that provider is built first.
        this.dispatcherFactory = new DispatcherFactory(appModule, this.adapterContextProvider);
        this.helperProvider = MemoizedProvider.wrap(new HelperFactory(this.timeSourceProvider));
        this.emitterFactory = new EmitterFactory(appModule, this.adapterContextProvider);
        this.clockSourceProvider = MemoizedProvider.wrap(ClockSourceFactory.INSTANCE);
        this.lifecycleProvider = MemoizedProvider.wrap(LifecycleFactory.INSTANCE);
        // The buffer and rule sources are plain factories over the background executor and
        // context, and their providers add the time source.
        BufferSourceFactory bufferSourceFactory = new BufferSourceFactory(backgroundExecutorFactory, this.contextFactory);
        this.bufferProvider = MemoizedProvider.wrap(new BufferFactory(bufferSourceFactory, this.timeSourceProvider));
        this.uniqueIdProvider = MemoizedProvider.wrap(UniqueIdFactory.INSTANCE);
        RuleSourceFactory ruleSourceFactory = new RuleSourceFactory(backgroundExecutorFactory, this.contextFactory);
        this.ruleProvider = MemoizedProvider.wrap(new RuleFactory(ruleSourceFactory, this.timeSourceProvider));
        this.bridgeProvider = MemoizedProvider.wrap(new BridgeFactory(this.timeSourceProvider));
        this.adapterFactory = new AdapterFactory(this.contextFactory);
        this.notifierProvider = MemoizedProvider.wrap(NotifierFactory.INSTANCE);
        this.paramsDispatcherFactory = new ParamsDispatcherFactory(paramsModule);
        this.settingsReaderProvider = MemoizedProvider.wrap(new SettingsReaderFactory(appModule, this.settingsProvider));
        this.componentBridgeFactory = new ComponentBridgeFactory(appModule, this.componentInstance);
        this.updateCheckFactory = new UpdateCheckFactory(this.contextFactory, this.updaterProvider);
        this.flagsProvider = MemoizedProvider.wrap(FlagsFactory.INSTANCE);
        // The request and response component factories receive this object itself rather than
        // individual providers.
        this.requestComponentFactory = new RequestComponentFactory(this);
        this.responseComponentFactory = new ResponseComponentFactory(this);
        this.paramsFactory = new ParamsFactory(paramsModule);
        // The router is the only part of the graph that receives pollingModule.
        this.routerProvider = MemoizedProvider.wrap(new RouterFactory(pollingModule, this.contextFactory, this.versionFactory,
                this.updaterProvider));
        this.wrapperFactory = new WrapperFactory(paramsModule);
        // Uses the same scheduled executor and time source providers that getScheduler combines.
        this.contextWrapperFactory = new ContextWrapperFactory(this.scheduledExecutorProvider, this.timeSourceProvider);
        this.pingProvider = MemoizedProvider.wrap(PingFactory.INSTANCE);
        this.timerProvider = MemoizedProvider.wrap(TimerFactory.INSTANCE);
        this.paramsReaderProvider = MemoizedProvider.wrap(new ParamsReaderFactory(this.contextFactory));
        this.loggerProvider = MemoizedProvider.wrap(LogSinkFactory.INSTANCE);
        this.locatorProvider = MemoizedProvider.wrap(new LocatorFactory(this.contextFactory));
    }

  @Override
  public final Executor getExecutor() {
    // Casts whatever the executor provider yields, so a value of another type fails with
    // ClassCastException.
    return (Executor) executorProvider.get();
  }

  @Override
  public final ScheduledExecutorService getScheduledExecutor() {
    return (ScheduledExecutorService) scheduledExecutorProvider.get();
}

  @Override
  public final ConfigProvider getConfigProvider() {
    // Each call creates a new instance with this graph and null. getEventSource, getSignalBridge,
    // getStorage, getNetworkClient, getRequestFactory, getLogger and getMetrics work the same way.
    return new ConfigProvider(self, null);
}

  @Override
  public final EventSource getEventSource() {
    return new EventSource(self, null);
}

  @Override
  public final Scheduler getScheduler() {
    // Builds a new Scheduler on each call from the current values of the scheduled executor and
    // time source providers.
    ScheduledExecutorService service = (ScheduledExecutorService) scheduledExecutorProvider.get();
    TimeSource timeSource = (TimeSource) timeSourceProvider.get();
    return new Scheduler(service, timeSource);
}

  @Override
  public final SignalBridge getSignalBridge() {
    return new SignalBridge(self, null);
}

  @Override
  public final StorageComponent getStorage() {
    return new StorageComponent(self, null);
}

  @Override
  public final NetworkClient getNetworkClient() {
    return new NetworkClient(self, null);
}

  @Override
  public final TaskRunner getClock() {
    // getClock reads the task runner provider and casts its value to TaskRunner.
    return (TaskRunner) taskRunnerProvider.get();
}

  @Override
  public final Policy getPolicy() {
    // Reads the event provider, which wraps EventFactory over the signal collector, and casts the
    // value to Policy.
    return (Policy) eventProvider.get();
}

  @Override
  public final RequestFactory getRequestFactory() {
    return new RequestFactory(self, null);
}

  @Override
  public final RequestHandler getRequestHandler(RequestSpec requestSpec) {
    // Passes the caller's request spec through together with this graph, and creates a new handler
    // on each call.
    return new RequestHandler(self, requestSpec, null);
}

  @Override
  public final EventLogger getLogger() {
    return new EventLogger(self, null);
}

  @Override
  public final MetricsComponent getMetrics() {
    return new MetricsComponent(self, null);
}

  @Override
  public final SessionStore getSessionStore() {
    // Backed by the background provider, which wraps BackgroundFactory.INSTANCE.
    return (SessionStore) backgroundProvider.get();
}

  @Override
  public final AdAccountManager getAccountManager() {
    // Reads the account manager provider, the only path to the loader built in the constructor.
    return (AdAccountManager) accountManagerProvider.get();
}

  @Override
  public final TaskQueue getTaskRunner() {
    // getTaskRunner returns the task queue provider's value, not the task runner provider that
    // getClock reads.
    return (TaskQueue) taskQueueProvider.get();
}

  @Override
  public final Updater getUpdater() {
    return (Updater) updaterProvider.get();
}
}
