package com.alvotia.internal;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds every shared component once, in the constructor, and hands them out through getters. All
 * fields are final, so each component exists exactly once per instance.
 */
public final class AppComponents implements ServiceRegistry {
    public final Context appContext;
    public final FeatureFlags config;
    public final TimeUtils idGenerator;
    public final NetworkMonitor cacheStore;
    public final PlayServicesChecker threadPool;
    public final PermissionChecker deviceInfo;
    public final PackageInfoProvider networkClient;
    public final RemoteFlag sensorCollector;
    public final JsonConfig keyStore;
    public final FlagListener screenInfo;
    public final DeviceInfoCollector sessionManager;
    public final RsaPssSigner signerA;
    public final RsaPssSigner signerB;
    public final RequestSigner eventLogger;
    public final CertificateHasher locationTracker;
    public final EventBus2 executorHolder;
    public final EventManager requestDispatcher;
    public final SyncController sdkCoordinator;
    public final LocationPermissionChecker scheduler;
    public final LocationManagerWrapper clock;
    public final CellScanner permissionChecker;
    public final LocationProvider uploader;
    public final SyncService batchSender;
    public final LocationProvider2 eventProcessor;
    public final StateController reportBuilder;
    public final KeyVault sensorFactory;
    public final TimestampStore threadFactory;
    public final TokenHolder listenerSet;
    public final ResultDispatcher lockHolder;
    public final LazyStringSource taskQueue;
    public final DeferredSessionId batteryMonitor;
    public final ResultReporter networkMonitor;
    public final ComponentRegistry eventSink;
    public final BulkUploader tokenSource;
    public final DataCollector componentList;
    public final SyncLifecycle permissionRequester;
    public final LifecycleController wifiScanner;
    public final LocationStateHandler bluetoothScanner;
    public final DiagnosticMonitor telemetry;
    public final SessionManager2 configLoader;

    /**
     * Order matters. Each component is built after everything it takes, and the getters used here
     * only return fields assigned above them. Moving a line above the field its getter reads would
     * pass null.
     */
    public AppComponents(Context context, FeatureFlags featureFlags) {
        this.appContext = context;
        this.config = featureFlags;
        TimeUtils idGenerator = new TimeUtils();
        this.idGenerator = idGenerator;
        // Each component gets its own new HandlerExecutor. None of these executors is shared
        // between components.
        this.cacheStore = new NetworkMonitor(getAppContext(), new HandlerExecutor(1));
        this.threadPool = new PlayServicesChecker(getAppContext(), getIdGenerator());
        this.deviceInfo = new PermissionChecker(getAppContext());
        this.networkClient = new PackageInfoProvider(getAppContext(), featureFlags);
        RemoteFlag remoteFlag = new RemoteFlag(getConfig());
        this.sensorCollector = remoteFlag;
        // This instance is passed to SyncController below, while the stored record itself comes
        // from the static loadRecord call.
        RecordLoader recordLoader = new RecordLoader();
        StoredRecord storedRecord = RecordLoader.loadRecord();
        // With no stored record, the config is built from null content.
        this.keyStore = new JsonConfig(storedRecord != null ? storedRecord.getContent() : null);
        this.screenInfo = new FlagListener(getCacheStore());
        this.sessionManager = new DeviceInfoCollector(getThreadPool(), getConfig(), getNetworkClient(), getIdGenerator());
        // Signer key parts are decoded from the embedded byte tables
        Charset charset = Charsets.UTF_8;
        // Each table's bytes are read as decimal digit text and parsed by BigInteger. Any
        // non-digit character throws NumberFormatException and aborts the whole constructor. The
        // two signers differ only in the tables they read.
        this.signerA = new RsaPssSigner(new BigInteger(new String(ByteTables.createLargeTable().getBytes(), charset)), new BigInteger(new String(ByteTables.createFiveByteTable().getBytes(), charset)), 0);
        this.signerB = new RsaPssSigner(new BigInteger(new String(ByteTables.createSecondLargeTable().getBytes(), charset)), new BigInteger(new String(ByteTables.createSecondFiveByteTable().getBytes(), charset)), 0);
        this.eventLogger = new RequestSigner(getIdGenerator(), getSessionManager());
        this.locationTracker = new CertificateHasher(getKeyStore(), getIdGenerator());
        this.executorHolder = new EventBus2(new HandlerExecutor(1));
        RequestPair requestPair = new RequestPair(getNetworkClient(), getIdGenerator());
        String requestTag = RequestFactory.tag;
        RequestExecutor requestExecutor = RequestFactory.create(getIdGenerator(), getScreenInfo(), getLocationTracker(), getEventLogger());
        JsonConfig uploaderKeyStore = getKeyStore();
        // This one uploader is shared by MessageSender here and by BulkUploader below, so both
        // send through the same request executor and pair.
        EventUploader eventUploader = new EventUploader(new HandlerExecutor(1), uploaderKeyStore, requestExecutor, requestPair);
        MessageSender messageSender = new MessageSender(eventUploader);
        // Must exist before the location, cell, sync and bulk upload components below, which all
        // take getRequestDispatcher().
        this.requestDispatcher = new EventManager(new HandlerExecutor(2), messageSender, getNetworkClient(), getSessionManager(), getIdGenerator());
        ProfileRequester profileRequester = new ProfileRequester(getEventLogger(), getLocationTracker(), getScreenInfo(), getIdGenerator(), getKeyStore(), getSessionManager());
        // Observers are passed in this order: Pending.INSTANCE first, then the screen info
        // listener.
        this.sdkCoordinator = new SyncController(recordLoader, profileRequester, getKeyStore(), new HandlerExecutor(1), getIdGenerator(), getExecutorHolder(), ArraysKt.asList(new SyncObserver[]{Pending.INSTANCE, getScreenInfo()}));
        this.scheduler = new LocationPermissionChecker(getKeyStore(), getNetworkClient(), getDeviceInfo());
        this.clock = new LocationManagerWrapper(getAppContext(), new HandlerExecutor(1), getRequestDispatcher(), getScheduler(), getKeyStore());
        this.permissionChecker = new CellScanner(getAppContext(), new HandlerExecutor(1), getRequestDispatcher(), getClock(), getScheduler(), getDeviceInfo(), getIdGenerator());
        this.uploader = new LocationProvider(getAppContext(), getKeyStore(), new HandlerExecutor(1), getRequestDispatcher(), getThreadPool(), getScheduler());
        this.batchSender = new SyncService(new HandlerExecutor(1), getExecutorHolder(), getRequestDispatcher(), new Lock2(), getIdGenerator(), getPermissionChecker());
        this.eventProcessor = new LocationProvider2(getKeyStore(), new HandlerExecutor(1), getExecutorHolder(), getRequestDispatcher(), getUploader(), new SignalCache(), getClock(), getIdGenerator());
        this.reportBuilder = new StateController(new HandlerExecutor(1), getNetworkClient());
        this.sensorFactory = new KeyVault(new HandlerExecutor(1), new KeyStoreHelper(), getIdGenerator());
        this.threadFactory = new TimestampStore(new HandlerExecutor(3));
        // Kept in locals so the very same instances go both into their fields and into
        // ComponentRegistry.
        TokenHolder locationCache = new TokenHolder(new HandlerExecutor(1));
        this.listenerSet = locationCache;
        ResultDispatcher resultDispatcher = new ResultDispatcher();
        this.lockHolder = resultDispatcher;
        LazyStringSource lazySource1 = new LazyStringSource();
        this.taskQueue = lazySource1;
        DeferredSessionId deferredValue = new DeferredSessionId();
        this.batteryMonitor = deferredValue;
        ResultReporter resultBroadcaster = new ResultReporter();
        this.networkMonitor = resultBroadcaster;
        ComponentRegistry dataHolder = new ComponentRegistry(getExecutorHolder(), locationCache, resultDispatcher, lazySource1, deferredValue, resultBroadcaster);
        this.eventSink = dataHolder;
        // Reuses the event uploader built above instead of creating a second one.
        this.tokenSource = new BulkUploader(new HandlerExecutor(1), eventUploader, EventDatabase.EventDatabaseFactory.create(getRequestDispatcher(), getIdGenerator()));
        EventBus eventBus = getExecutorHolder();
        // createComponents reads many fields directly, such as requestDispatcher, clock,
        // batchSender, taskQueue and threadFactory. It must run after all of them are assigned, or
        // those collectors receive null.
        ArrayList components = wrapComponents(createComponents(), new OperationFactory(new RemoteConfigs(getKeyStore()), getIdGenerator()));
        HandlerExecutor collectorExecutor = new HandlerExecutor(2);
        SessionFactory sessionFactory = new SessionFactory(getKeyStore());
        BulkUploader bulkUploader = getTokenSource();
        TimeUtils timeUtils = getIdGenerator();
        // Gets the wrapped collectors and the bulk uploader assigned just above.
        this.componentList = new DataCollector(eventBus, components, collectorExecutor, bulkUploader, timeUtils, sessionFactory);
        this.permissionRequester = new SyncLifecycle(getKeyStore(), new HandlerExecutor(1), getExecutorHolder());
        this.wifiScanner = new LifecycleController(new HandlerExecutor(1), getExecutorHolder(), getScheduler());
        this.bluetoothScanner = new LocationStateHandler(new HandlerExecutor(1), getExecutorHolder(), getSensorCollector());
        // Reads the field directly; it receives the same cache that ComponentRegistry holds.
        PermissionStatusCollector permissionStatusCollector = new PermissionStatusCollector(getDeviceInfo(), getPermissionChecker(), getClock(), getCacheStore(), this.listenerSet);
        this.telemetry = new DiagnosticMonitor(new HandlerExecutor(1), getExecutorHolder(), permissionStatusCollector, new ContextHolder(getAppContext()));
        this.configLoader = new SessionManager2(new HandlerExecutor(1), getExecutorHolder(), new EventMapper2(new ConfigKeys(getKeyStore()), new ConfigConstants(getKeyStore())), getIdGenerator(), getKeyStore());
    }

    public final JsonConfig getKeyStore() {
        return this.keyStore;
    }

    @Override
    public final LocationProvider2 getEventProcessor() {
        return this.eventProcessor;
    }

    @Override
    public final CellScanner getPermissionChecker() {
        return this.permissionChecker;
    }

    @Override
    public final ComponentRegistry getEventSink() {
        return this.eventSink;
    }

    @Override
    public final SyncController getSdkCoordinator() {
        return this.sdkCoordinator;
    }

    @Override
    public final DataCollector getComponentList() {
        return this.componentList;
    }

    @Override
    public final LocationStateHandler getBluetoothScanner() {
        return this.bluetoothScanner;
    }

    public final Context getAppContext() {
        return this.appContext;
    }

    public final FlagListener getScreenInfo() {
        return this.screenInfo;
    }

    @Override
    public final LocationManagerWrapper getClock() {
        return this.clock;
    }

    /**
     * Callers see only the EventBus view of the stored EventBus2.
     */
    @Override
    public final EventBus getExecutorHolder() {
        return this.executorHolder;
    }

    @Override
    public final SyncLifecycle getPermissionRequester() {
        return this.permissionRequester;
    }

    public final PlayServicesChecker getThreadPool() {
        return this.threadPool;
    }

    @Override
    public final LocationProvider getUploader() {
        return this.uploader;
    }

    @Override
    public final StateController getReportBuilder() {
        return this.reportBuilder;
    }

    @Override
    public final KeyVault getSensorFactory() {
        return this.sensorFactory;
    }

    @Override
    public final PackageInfoProvider getNetworkClient() {
        return this.networkClient;
    }

    public final TimeUtils getIdGenerator() {
        return this.idGenerator;
    }

    public final LocationPermissionChecker getScheduler() {
        return this.scheduler;
    }

    @Override
    public final PermissionChecker getDeviceInfo() {
        return this.deviceInfo;
    }

    @Override
    public final RemoteFlag getSensorCollector() {
        return this.sensorCollector;
    }

    public final RequestSigner getEventLogger() {
        return this.eventLogger;
    }

    @Override
    public final DiagnosticMonitor getTelemetry() {
        return this.telemetry;
    }

    /**
     * Every call builds a fresh set of collectors. The helpers created at the top are shared by
     * several collectors within one call, so a second call yields separate, duplicate helpers.
     */
    public final List<Collector<?>> createComponents() {
        InstalledAppsCache installedAppsCache = new InstalledAppsCache(this.networkClient, this.idGenerator);
        Context context = this.appContext;
        ContextExecutor contextExecutor = new ContextExecutor(context, new HandlerExecutor(4));
        SettingsReader settingsReader = new SettingsReader(context);
        FileUtils fileUtils = new FileUtils();
        // Shared by the network signal, device info and config collectors.
        TelephonyCollector telephonyCollector = new TelephonyCollector(context, this.requestDispatcher, this.clock, this.scheduler, this.deviceInfo, this.idGenerator);
        WallpaperInfo wallpaperInfo = new WallpaperInfo(context, this.deviceInfo);
        ReflectiveConstants reflectiveConstants = new ReflectiveConstants();
        DebuggableChecker debuggableChecker = new DebuggableChecker(context);
        ContextHolder2 contextHolder2 = new ContextHolder2(context);
        UserAgentProvider2 userAgentProvider2 = new UserAgentProvider2();
        AccessibilityServicesProvider accessibilityServicesProvider = new AccessibilityServicesProvider(context, this.config, this.idGenerator);
        PackageScanner packageScanner = new PackageScanner(this.networkClient, installedAppsCache, accessibilityServicesProvider, fileUtils, this.idGenerator);
        Hasher hasher = new Hasher();
        SensorConfig sensorConfig = new SensorConfig();
        DiffCalculator diffCalculator = new DiffCalculator(hasher, sensorConfig);
        ProcessExitReasonCollector processExitReasonCollector = new ProcessExitReasonCollector(context, this.keyStore);
        ProcessFileReader processFileReader = new ProcessFileReader();
        // One attestation instance backs two collectors.
        KeyAttestation keyAttestation = new KeyAttestation(new KeyStoreHelper(), this.keyStore, this.idGenerator);
        // The order of this list is the order the wrapped tasks take.
        return ArraysKt.asList(new Collector[]{
            new StringStoreProvider(contextHolder2),
            new StringSpec(this.listenerSet),
            new WifiScanEnabledProvider(this.threadPool, new HandlerExecutor(1)),
            new ModuleB(this.threadPool),
            new StringCollector2(settingsReader),
            new EventProvider(context, this.networkClient),
            new LocationSpec(),
            new ResultStore(this.threadPool),
            new DataGateway(),
            new ModuleC(keyAttestation),
            new DeviceStringProvider(keyAttestation),
            new EventStore(),
            new ModelStoreProvider(this.keyStore, new HandlerExecutor(1), this.reportBuilder),
            new SettingsComponent(new BatteryStatusHolder(context)),
            new ModuleA(this.sensorFactory, this.keyStore, new HandlerExecutor(1)),
            new StringComponentProvider(settingsReader),
            new StringValueSource(new BootIdReader()),
            new DefaultSerializer(),
            new PayloadCollector(reflectiveConstants),
            new NetworkSignalProvider(this.requestDispatcher, telephonyCollector, this.sensorCollector),
            new ModuleD(this.cacheStore),
            new StringPipeline(processFileReader),
            new EventListSource(this.keyStore, new EventFilter(processExitReasonCollector), new HandlerExecutor(1)),
            new TaskQueueStore(this.taskQueue),
            new DebuggableSerializer(debuggableChecker),
            new ResultSource(),
            new ResultSerializer(new DisplayInfo(context)),
            new EventCodec2(new MediaDrmProperties(), this.keyStore),
            new ProfileDataSource(new StorageInfo()),
            new BooleanSignalProvider(new EmptyMarker()),
            new EventPipeline(this.threadPool, new HandlerExecutor(1)),
            new ModuleProvider(this.keyStore, new HandlerExecutor(1), contextExecutor, this.eventProcessor, this.sensorCollector),
            new EventListProvider(diffCalculator),
            new EventCodec(this.config),
            new SnapshotProvider(this.keyStore, installedAppsCache),
            new RecordSpec(this.networkClient),
            new EventSourceProvider(this.keyStore, fileUtils, userAgentProvider2),
            new RecordComponent(this.keyStore, this.networkClient, installedAppsCache, accessibilityServicesProvider),
            new RemoteConfigProvider(this.keyStore, hasher, processFileReader),
            new FlagsValueSource(new SecureRandom(), this.clock, new KeyGenerator2(context, settingsReader), this.sensorCollector),
            new GpsNetworkStatusSource(this.clock, this.sensorCollector),
            new EnabledProvider(this.sensorCollector),
            new EventComponent(this.lockHolder),
            new ModelDescriptor(new SuspiciousAppScanner(this.networkClient, installedAppsCache, this.idGenerator, fileUtils), new HandlerExecutor(1)),
            new ModuleE(processExitReasonCollector),
            new DeviceStateProvider2(new NfcInfo(context)),
            new IntegerStoreProvider(),
            new IntegerProvider(),
            new IntegerPipeline(),
            new ResultChannel(this.batteryMonitor),
            new SettingsDescriptor(this.config),
            new StringStoreFactory2(this.keyStore, this.networkClient, new HandlerExecutor(1)),
            new ResponseSource(this.networkMonitor),
            new LocationCodec(this.networkClient, this.deviceInfo),
            new DeviceInfoProvider3(this.keyStore, packageScanner),
            new RecordStore(new AudioManagerHolder(context), new ContextHolder3(context)),
            new LongListStore(this.threadFactory),
            new LongValueCodec(),
            new EventBatchSource(new SensorScanner(context)),
            new DeviceInfoProvider2(new EmptyMarker2(), settingsReader, telephonyCollector, new UserAgentProvider(context, userAgentProvider2)),
            new StringStoreFactory(this.networkClient),
            new ParsedCacheModule(this.keyStore, this.networkClient),
            new ConfigProvider(telephonyCollector),
            new LocationProvider3(this.idGenerator),
            new ProviderFactory(new UserManagerQueries(context)),
            new BooleanPipeline(this.cacheStore),
            new WallpaperStoreConfig(wallpaperInfo),
            new SignalSource(this.keyStore, new HandlerExecutor(1), this.batchSender, this.sensorCollector),
            new FlagsStoreProvider(this.permissionChecker, this.sensorCollector)
        });
    }

    public final DeviceInfoCollector getSessionManager() {
        return this.sessionManager;
    }

    public final FeatureFlags getConfig() {
        return this.config;
    }

    @Override
    public final NetworkMonitor getCacheStore() {
        return this.cacheStore;
    }

    @Override
    public final RsaPssSigner getSignerB() {
        return this.signerB;
    }

    @Override
    public final EventManager getRequestDispatcher() {
        return this.requestDispatcher;
    }

    @Override
    public final RsaPssSigner getSignerA() {
        return this.signerA;
    }

    @Override
    public final BulkUploader getTokenSource() {
        return this.tokenSource;
    }

    @Override
    public final SyncService getBatchSender() {
        return this.batchSender;
    }

    @Override
    public final SessionManager2 getConfigLoader() {
        return this.configLoader;
    }

    @Override
    public final LifecycleController getWifiScanner() {
        return this.wifiScanner;
    }

    public final CertificateHasher getLocationTracker() {
        return this.locationTracker;
    }

    @Override
    public final TimestampStore getThreadFactory() {
        return this.threadFactory;
    }

    // Wraps each collector together with the shared operation factory
    public static ArrayList wrapComponents(List list, OperationFactory operationFactory) {
        // Only a capacity hint; a wrong size costs resizing, not correctness.
        ArrayList wrapped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Unchecked cast: an element that is not a Collector throws ClassCastException here.
        for (Collector collector : (List<Collector>) list) {
            wrapped.add(new DeferredTask(collector, operationFactory, collector.isEnabled()));
        }
        return wrapped;
    }
}
