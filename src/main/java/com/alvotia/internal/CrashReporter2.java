package com.alvotia.internal;

import kotlin.ExceptionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicReference;


/**
 * Local crash and event storage.
 *
 * <p>Recording, flushing and reading are all posted to a single background worker thread, which is
 * started lazily on first use.
 */
public final class CrashReporter2 {

    public static NoOpErrorHandler sdkConfig = new NoOpErrorHandler();

    public static TimeUtils logger = new TimeUtils();

    public static ComponentWrapper reporter;

    /**
     * Shared worker thread, created on first use.
     */
    public static final AtomicReference<HandlerThread> handlerThread;

    static {
        Context context = SdkContextHolder.appContext;
        if (context == null) {
            throw new NullPointerException("Using SDK context before initialization");
        }
        reporter = new ComponentWrapper(new CacheDatabaseHelper(context, logger, EventTableSchema.tableName,
                CollectionsKt.listOf(EventTableSchema.INSTANCE), sdkConfig));
        handlerThread = new AtomicReference<>();
    }

    /**
     * Uncaught exception handler of the worker thread; intentionally ignores the error.
     *
     * @param t Thread that crashed
     * @param throwable Error raised by the thread
     */
    public static final void uncaughtException(Thread t, Throwable throwable) {
    }

    public static Handler getHandler() {
        HandlerThread handlerThreadInstance = handlerThread.get();
        if (handlerThreadInstance == null) {
            handlerThread.compareAndSet(null, BackgroundThreadFactory.createThread(CrashReporter2::uncaughtException));
            handlerThreadInstance = handlerThread.get();
        }
        return new Handler(handlerThreadInstance.getLooper());
    }

    public static void recordExceptionAsync(final Throwable instance, final boolean handled) {
        getHandler().post(() -> recordException(instance, handled));
    }

    public static void postEvent(final SessionData event) {
        getHandler().post(() -> recordEvent(event));
    }

    public static void fetchEventsAsync(final EventsCallback callback) {
        getHandler().post(() -> fetchEvents(callback));
    }

    public static void flushAsync() {
        getHandler().post(CrashReporter2::flush);
    }

    public static final void recordException(final Throwable exception, final boolean fatal) {
        long timestamp = System.currentTimeMillis();
        String zoneId = TimeZone.getDefault().getID();
        String message = exception.getMessage();

        // Build crash report with result code and stack trace
        SessionData crashReport =
                new SessionData(timestamp, zoneId, 70002, // Crash result code
                        message != null ? message : "Unknown error",
                        ExceptionsKt.stackTraceToString(exception), fatal, false, null, null, null, null, null,
                        null, null, null, null, null);

        ComponentWrapper component = reporter;
        CacheEntry cacheEntry = new CacheEntry(timestamp, crashReport);
        // Prune the store when it is over its limit, re-checking before pruning
        Ref.BooleanRef overLimit = new Ref.BooleanRef();
        component.database.execute(new DatabaseSizeCheck(overLimit, component));
        if (overLimit.element) {
            Ref.BooleanRef stillOverLimit = new Ref.BooleanRef();
            component.database.execute(new DatabaseSizeCheck(stillOverLimit, component));
            if (stillOverLimit.element) {
                component.database.executeSync(new DatabaseTrimmer(component));
                component.database.execute(DatabaseVacuumer.INSTANCE);
            }
        }
        component.database.execute(new RecordWriter(cacheEntry, component));
    }

    public static final void flush() {
        ComponentWrapper component = reporter;
        component.database.execute(new ClearTableAction(component));
    }

    public static final void fetchEvents(final EventsCallback callback) {
        try {
            ComponentWrapper component = reporter;
            Ref.ObjectRef ref = new Ref.ObjectRef<>();
            component.database.executeSync(new CursorReader(component, ref));
            Iterable cacheEntries = (List) ref.element;
            if (cacheEntries == null) {
                cacheEntries = CollectionsKt.emptyList();
            }
            ArrayList<SessionData> events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cacheEntries, 10));
            for (CacheEntry entry : (Iterable<CacheEntry>) cacheEntries) {
                events.add(entry.payload);
            }
            callback.onEvents(events);
        } catch (Throwable error) {
            // Clear the stored data and notify with an empty list
            ComponentWrapper component = reporter;
            component.database.execute(new ClearTableAction(component));
            callback.onEvents(CollectionsKt.emptyList());
        }
    }

    public static final void recordEvent(final SessionData event) {
        ComponentWrapper component = reporter;
        CacheEntry cacheEntry = new CacheEntry(event.timestamp, event);
        // Prune the store when it is over its limit, re-checking before pruning
        Ref.BooleanRef overLimit = new Ref.BooleanRef();
        component.database.execute(new DatabaseSizeCheck(overLimit, component));
        if (overLimit.element) {
            Ref.BooleanRef stillOverLimit = new Ref.BooleanRef();
            component.database.execute(new DatabaseSizeCheck(stillOverLimit, component));
            if (stillOverLimit.element) {
                component.database.executeSync(new DatabaseTrimmer(component));
                component.database.execute(DatabaseVacuumer.INSTANCE);
            }
        }
        component.database.execute(new RecordWriter(cacheEntry, component));
    }

    public interface EventsCallback {
        void onEvents(List<SessionData> events);
    }
}
