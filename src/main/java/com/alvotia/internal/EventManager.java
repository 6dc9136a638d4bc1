package com.alvotia.internal;

import kotlin.ExceptionsKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;


/**
 * Reports crash and error events. Each entry point except stop runs its work through
 * StateTransitions.tryTransition with this manager. Fatal errors are uploaded at once; non-fatal
 * ones are queued through CrashReporter2 and uploaded in bulk on start.
 */
public final class EventManager implements SignalCollector {
    public final HandlerScheduler config;
    public final MessageSender uploader;
    public final PackageInfoProvider deviceInfo;
    public final DeviceInfoCollector sessionProvider;
    public final TimeUtils clock;
    public LifecycleState state;
    public SessionData currentEvent;

    public EventManager(
        HandlerExecutor config,
        MessageSender uploader,
        PackageInfoProvider deviceInfo,
        DeviceInfoCollector sessionProvider,
        TimeUtils clock
    ) {
        this.config = config;
        this.uploader = uploader;
        this.deviceInfo = deviceInfo;
        this.sessionProvider = sessionProvider;
        this.clock = clock;
        this.state = LifecycleState.IDLE;
    }

    @Override
    public final LifecycleState getConfig() {
        return this.state;
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return this.config;
    }

    @Override
    public final void start() {
        // The state is set before the transition call, so tryTransition already sees STARTED when
        // it is asked to flush.
        this.state = LifecycleState.STARTED;
        StateTransitions.tryTransition(this, () -> flushEventsSafely(this));
    }

    public static final void flushEventsSafely(EventManager manager) {
        manager.flushEvents();
    }

    @Override
    public final void stop() {
        // Only the state changes here; currentEvent is kept and nothing is flushed. Re-queuing the
        // pending event is done in completeStop.
        this.state = LifecycleState.CREATED;
    }

    public final void flushEvents() {
        // Stored events are fetched asynchronously, so the upload happens in the callback,
        // possibly after this method returns.
        CrashReporter2.fetchEventsAsync(result -> uploadBulk(this, result));
    }

    @Override
    public final void registerCallback(Function0<Unit> onStopped) {
        StateTransitions.tryTransition(this, () -> completeStop(this, onStopped));
    }

    /**
     * A fatal event whose upload result has not arrived is put back in the queue before it is
     * dropped, so it is not lost. The callback runs last, after the state is STOPPED.
     */
    public static final void completeStop(EventManager manager, Function0<Unit> onStopped) {
        SessionData current = manager.currentEvent;
        if (current != null) {
            CrashReporter2.postEvent(current);
        }

        manager.currentEvent = null;
        manager.state = LifecycleState.STOPPED;
        onStopped.invoke();
    }

    public final void reportError(Throwable error, boolean isFatal) {
        StateTransitions.tryTransition(this, () -> recordError(this, error, isFatal));
    }

    public static final void recordError(EventManager manager, Throwable error, boolean isFatal) {
        ScanRecord record = manager.sessionProvider.collectInfo();
        PackageDetails packageInfo = manager.deviceInfo.getOwnPackageInfo();
        // These getClass calls only fail fast on a null clock; the time and zone are read from
        // System and TimeZone directly.
        manager.clock.getClass();
        long now = System.currentTimeMillis();
        manager.clock.getClass();
        String timeZoneId = TimeZone.getDefault().getID();
        String message = error.getMessage();
        // A throwable with no message gets a fixed text, so the payload always carries one.
        if (message == null) {
            message = "Unknown error";
        }
        String stack = ExceptionsKt.stackTraceToString(error);
        String osVersion = String.valueOf(record.count);
        String appId = record.name;
        String store = record.kind;
        String carrier = record.source;
        String networkType = record.tag;
        String locale = record.label;
        String fingerprint = record.value;
        // Package info may be null; the three package fields are then null too.
        String packageName = packageInfo != null ? packageInfo.packageName : null;
        Long installTime = packageInfo != null ? packageInfo.firstInstallTime : null;
        String processName = packageInfo != null ? packageInfo.processName : null;
        SessionData payload = new SessionData(
            now,
            timeZoneId,
            70002,
            message,
            stack,
            isFatal,
            true,
            osVersion,
            appId,
            store,
            carrier,
            networkType,
            locale,
            fingerprint,
            packageName,
            installTime,
            processName
        );
        // A fatal error is kept as currentEvent until its upload answers; a non-fatal one only
        // waits in the queue.
        if (isFatal) {
            manager.sendRealtime(payload);
        } else {
            CrashReporter2.postEvent(payload);
        }
    }

    public static final void uploadBulk(EventManager manager, List events) {
        // An empty batch uploads nothing and skips collecting the device snapshot.
        if (events.isEmpty()) return;
        ScanRecord record = manager.sessionProvider.collectInfo();
        PackageDetails packageInfo = manager.deviceInfo.getOwnPackageInfo();
        List<SessionData> adjusted = new ArrayList(CollectionsKt.collectionSizeOrDefault(events, 10));
        Iterator it = events.iterator();
        while (it.hasNext()) {
            // An event whose emulator flag is true passes through unchanged. Any other event is
            // rebuilt with that flag false and its null fields filled.
            SessionData event = (SessionData) it.next();
            // Missing device fields are filled from the current device snapshot
            SessionData updated = event.emulator
                ? event
                : new SessionData(
                    event.timestamp,
                    event.deviceId,
                    event.sdkVersion,
                    event.platform,
                    event.model,
                    event.rooted,
                    false,
                    event.osVersion != null ? event.osVersion : String.valueOf(record.count),
                    event.appId != null ? event.appId : record.name,
                    event.installerPackage != null ? event.installerPackage : record.kind,
                    event.carrier != null ? event.carrier : record.source,
                    event.networkType != null ? event.networkType : record.tag,
                    event.locale != null ? event.locale : record.label,
                    event.fingerprint != null ? event.fingerprint : record.value,
                    event.label != null ? event.label : (packageInfo == null ? null : packageInfo.packageName),
                    event.memoryBytes != null
                        ? event.memoryBytes
                        : (packageInfo == null ? null : packageInfo.firstInstallTime),
                    event.extra != null ? event.extra : (packageInfo == null ? null : packageInfo.processName)
                );
            adjusted.add(updated);
        }
        // Stored events are cleared only after a successful upload; a failed batch stays queued
        // for the next start.
        manager.uploader.send(adjusted, UploadMode.BULK, EventManager::clearSent);
    }

    public static final void clearSent(boolean success) {
        if (success) {
            CrashReporter2.flushAsync();
        }
    }

    public final void sendRealtime(SessionData event) {
        // The event is held here so that completeStop can re-queue it if stopping happens before
        // the upload answers.
        this.currentEvent = event;
        this.uploader.send(
            CollectionsKt.listOf(event),
            UploadMode.REALTIME,
            result -> handleRealtimeResult(this, event, result)
        );
    }

    public static final void handleRealtimeResult(EventManager manager, SessionData event, boolean success) {
        StateTransitions.tryTransition(manager, () -> finishRealtime(success, event, manager));
    }

    public static final void finishRealtime(boolean success, SessionData event, EventManager manager) {
        // A failed realtime upload falls back to the queue for a later bulk upload.
        if (!success) {
            CrashReporter2.postEvent(event);
        }

        manager.currentEvent = null;
        // Runs whether or not the upload succeeded. The ERROR state is set by a posted task, not
        // inside this call.
        new HandlerExecutor(3).post(EventManager::markError);
    }

    public static final void markError() {
        SdkStateHolder.setState(InitState.ERROR);
    }
}
