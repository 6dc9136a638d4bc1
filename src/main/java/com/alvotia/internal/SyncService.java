/*
 * Caches lists of NetworkSettings from a CellScanner as encrypted JSON under logTag and serves
 * them to callers. start saves one snapshot and then begins continuous scanning, whose results
 * arrive through postUpdate. requestEvents answers from a fresh cache, or else makes a one-shot
 * request whose result arrives through handleUpdate and goes to the single pending callback.
 * Lifecycle actions and scanner results run inside StateTransitions.tryTransition, and
 * requestEvents treats a false return as the SDK being stopped.
 */
package com.alvotia.internal;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import unnamed.Results;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SyncService implements SignalCollector {
    public final HandlerScheduler eventBus;

    public final EventBus eventSink;

    public final EventManager errorReporter;

    public final Lock2 lock;

    public final TimeUtils clock;

    public final CellScanner cellScanner;

    public final JsonConverter3<NetworkSettings> cache;

    /**
     * Set to IDLE by the constructor, STARTED by start, CREATED by stop and STOPPED once
     * stopInternal has run.
     */
    public LifecycleState state;

    /**
     * Holds at most one waiting requester; a later requestEvents replaces an earlier one, and the
     * field is cleared after delivery.
     */
    public Function1<? super Result<? extends List<NetworkSettings>>, Unit> pendingCallback;

    /**
     * The same instance is passed to startScanning and to stopScanning.
     */
    public final BatchCallback scanCallback;

    public static final String logTag = StringRegistry.getString();

    /**
     * A cached list counts as stale when its newest timeoutMillis is more than 10000 ms before
     * now.
     */
    public static final long cacheTtlMillis = TimeUnit.SECONDS.toMillis(10);

    public SyncService(HandlerExecutor handlerExecutor, EventBus eventBus,
                       EventManager eventManager, Lock2 uploadEventValidator, TimeUtils timeUtils,
                       CellScanner cellScanner) {
        this.eventBus = handlerExecutor;
        this.eventSink = eventBus;
        this.errorReporter = eventManager;
        this.lock = uploadEventValidator;
        this.clock = timeUtils;
        this.cellScanner = cellScanner;
        this.state = LifecycleState.IDLE;

        this.scanCallback = (data) ->
        {
            postUpdate(this, (List<NetworkSettings>) data);
        };

        this.cache = new JsonConverter3<NetworkSettings>(EntryDecoder.INSTANCE, JsonMapper2.INSTANCE, logTag);
    }

    @Override
    public final HandlerScheduler getSnapshot() {
        return eventBus;
    }

    @Override
    public final LifecycleState getConfig() {
        return state;
    }

    /**
     * Decodes each element of the array stored under cache.name. Returns null when nothing is
     * stored or the array is missing. Any parse or decode failure deletes the stored entry and
     * also returns null, so a corrupt entry is dropped rather than read again.
     */
    public final ArrayList<NetworkSettings> readCache() {
        try {
            JsonConverter3<NetworkSettings> cache = this.cache;
            String prefsName = EncryptedPrefs.prefsName;
            String content = EncryptedPrefs.readDecrypted(logTag);

            if (content != null) {
                JSONArray array = new JSONObject(content).optJSONArray(cache.name);

                if (array != null) {
                    ArrayList<NetworkSettings> list = new ArrayList<>();
                    int length = array.length();

                    for (int i = 0; i < length; i++) {
                        list.add((NetworkSettings) cache.decoder.invoke(array.getJSONObject(i)));
                    }

                    return list;
                }
            }
        } catch (Throwable t) {
            String prefsName = EncryptedPrefs.prefsName;
            EncryptedPrefs.removeKey(logTag);
        }

        return null;
    }

    /**
     * Asks the scanner for a one-shot result routed to handleUpdate. A thrown error is reported
     * and counts as not requested.
     */
    public final boolean requestCollection() {
        try {
            return this.cellScanner.tryRequest((data) -> {
                handleUpdate(this, (List<NetworkSettings>) data);
            });
        } catch (Throwable t) {
            this.errorReporter.reportError(t, false);
            return false;
        }
    }

    @Override
    public final void registerCallback(final Function0<Unit> voidCallback) {
        StateTransitions.tryTransition(this, () -> stopInternal(this, voidCallback));
    }

    @Override
    public final void stop() {
        // Only changes the state; the scanner keeps running until stopInternal runs.
        state = LifecycleState.CREATED;
    }

    @Override
    public final void start() {
        state = LifecycleState.STARTED;

        StateTransitions.tryTransition(this, () -> collectAndStore(this));
    }

    public final void requestEvents(Function1 callback) {
        if (!StateTransitions.tryTransition(this, () -> requestOrDeliver(this, callback))) {
            // When tryTransition refuses, the caller still gets an answer: a failure Result
            // wrapping SdkStoppedException.
            callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new DataException.SdkStoppedException(logTag)))));
        }
    }

    /**
     * Writes only when the list is non-null, not stale and different from the cache, and returns
     * whether it wrote. Example: with cache [A, B], the new list [B, A] counts as unchanged, while
     * [A, C] or [A, B, C] counts as changed. An empty new list never gets this far, because
     * isStale rejects it.
     */
    public final boolean saveIfChanged(List<NetworkSettings> networkSettinses) throws JSONException {
        if (networkSettinses != null && !isStale(networkSettinses)) {
            ArrayList<NetworkSettings> previousSignals = readCache();

            // Unchanged when the cached list is non-empty, has the same size and all of its entries are still present
            boolean changed = true;

            if (previousSignals != null && !previousSignals.isEmpty() && !networkSettinses.isEmpty()
                    && previousSignals.size() == networkSettinses.size()) {
                changed = false;

                for (NetworkSettings previous : previousSignals) {
                    if (!networkSettinses.contains(previous)) {
                        changed = true;
                        break;
                    }
                }
            }

            if (changed) {
                JSONArray array = new JSONArray();

                for (NetworkSettings settings : networkSettinses) {
                    array.put(((Function1) this.cache.encoder).invoke(settings));
                }

                String content = new JSONObject().put(this.cache.name, array).toString();
                String prefsName = EncryptedPrefs.prefsName;
                EncryptedPrefs.writeValue(logTag, content);
                return true;
            }
        }

        return false;
    }

    /**
     * Takes the largest timeoutMillis in the list and compares it with the clock; an empty list
     * counts as stale. Example: a newest value 8000 ms old is fresh, one 12000 ms old is stale.
     */
    public final boolean isStale(List<NetworkSettings> networkSettinses) {
        if (!networkSettinses.isEmpty()) {
            Iterator<NetworkSettings> iterator = networkSettinses.iterator();
            Long timestampMillis;

            if (!iterator.hasNext()) {
                timestampMillis = null;
            } else {
                timestampMillis = iterator.next().timeoutMillis;

                while (iterator.hasNext()) {
                    Long currentMillis = iterator.next().timeoutMillis;

                    if (timestampMillis.compareTo(currentMillis) < 0) {
                        timestampMillis = currentMillis;
                    }
                }
            }

            if (timestampMillis != null) {
                if (System.currentTimeMillis() - timestampMillis <= cacheTtlMillis) {
                    return false;
                }
            }
        }

        return (true);
    }

    /**
     * Handles a continuous-scan result. If the list was saved as new, a waiting requester gets the
     * re-read cache and is cleared; otherwise a WIFI NetworkEvent is published. An unchanged list
     * does nothing.
     */
    public static final void onScanResult(SyncService e, List<NetworkSettings> data) throws JSONException {
        if (data != null) {
            if (e.saveIfChanged(data)) {
                if (e.pendingCallback != null) {
                    Function1 callback = e.pendingCallback;
                    callback.invoke(Results.box(Results.constructorImpl(e.readCache())));
                    e.pendingCallback = null;
                } else {
                    e.eventSink.publish(new NetworkEvent(EventType.WIFI), false);
                }
            }
        }
    }

    /**
     * Handles a one-shot result. The requester gets the re-read cache when the list was saved, or
     * a success holding null when it was unchanged or stale.
     */
    public static final void deliverPending(SyncService e, List<NetworkSettings> settings) throws JSONException {
        ArrayList<NetworkSettings> cache = null;

        if (e.saveIfChanged(settings)) {
            cache = e.readCache();
        }

        if (e.pendingCallback != null) {
            Function1 callback = e.pendingCallback;
            callback.invoke(Results.box(Results.constructorImpl(cache)));
        }

        e.pendingCallback = null;
    }

    /**
     * Serves a non-stale cache directly. Otherwise it requests a scan and parks the callback until
     * handleUpdate delivers, or fails at once with FetchErrorException when the request is
     * refused.
     */
    public static final void requestOrDeliver(SyncService e, Function1 callback) {
        ArrayList<NetworkSettings> cache = e.readCache();

        if (cache != null && !e.isStale(e.readCache())) {
            callback.invoke(Results.box(Results.constructorImpl(e.readCache())));
        } else {
            boolean requested = e.requestCollection();

            if (requested) {
                e.pendingCallback = callback;
            } else {
                callback.invoke(Results.box(Results.constructorImpl(ResultKt.createFailure(new DataException.FetchErrorException(logTag)))));
            }
        }
    }

    public final void setState(LifecycleState state) {
        this.state = state;
    }

    /**
     * A failure to stop the scanner is only reported, so the state still becomes STOPPED and
     * voidCallback still runs.
     */
    public static final void stopInternal(SyncService e, Function0<Unit> voidCallback) {
        try {
            e.cellScanner.stopScanning(e.scanCallback);
        } catch (Throwable t) {
            e.errorReporter.reportError(t, false);
        }

        e.setState(LifecycleState.STOPPED);
        voidCallback.invoke();
    }

    /**
     * Publishes a WIFI NetworkEvent when the first snapshot was saved as new, then registers
     * scanCallback. A failure before startScanning is reported and leaves scanning unstarted.
     */
    public static final void collectAndStore(SyncService syncService) {
        try {
            ArrayList<NetworkSettings> cells = syncService.cellScanner.collectCells();

            if (cells != null && syncService.saveIfChanged(cells)) {
                syncService.eventSink.publish(new NetworkEvent(EventType.WIFI), false);
            }

            syncService.cellScanner.startScanning(syncService.scanCallback);
        } catch (Throwable t) {
            syncService.errorReporter.reportError(t, false);
        }
    }

    public static final void handleUpdate(SyncService syncService, List<NetworkSettings> settings) {
        // One-shot results go back through tryTransition before they touch the cache or the
        // pending callback.
        StateTransitions.tryTransition(syncService, (() -> deliverPending(syncService, settings)));
    }

    public static final void postUpdate(SyncService syncService, List<NetworkSettings> settings) {
        StateTransitions.tryTransition(syncService, (() -> onScanResult(syncService, settings)));
    }
}
