/*
 * Keeps a list of TimedKey entries, stored as one list in EncryptedPrefs under
 * TimedKeyStore.storageKey, and keeps an AlvotiaJobService job in step with that list, the enabled
 * flag and the stored interval. The posting methods hand work to the shared executor, while
 * resetAndRun, startNow, applyEnabled, applyConfig, refresh and addEntry do it on whatever thread
 * calls them. Each change reads the stored list, edits a mutable copy, writes the whole list back,
 * then calls scheduleIfNeeded or cancelAll. refresh marks due entries as run and publishes them on
 * the event bus; addEntry inserts or replaces entries by key.
 */
package com.alvotia.internal;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Build;

import com.alvotia.AlvotiaJobService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;


public final class JobManager implements Listener {
  public static final JobManager INSTANCE;
  /**
   * Shared executor that setEnabledAsync, start, startAsync, onResult, refreshAsync and
   * enqueueEntry post their work onto.
   */
  public static final HandlerExecutor executor;
  public static final TimeUtils clock;
  public static final TimedKeyStore store;
  public static final SdkConfigDefaults defaults;
  /**
   * Due entries gathered by refresh; it is added to but not cleared here, and pending callbacks
   * run only while it stays empty.
   */
  public static final ArrayList activeEntries;
  /**
   * Callbacks queued by refresh, invoked and then cleared together once a refresh leaves
   * activeEntries empty.
   */
  public static final ArrayList pendingCallbacks;

  static {
    INSTANCE = new JobManager();
    executor = new HandlerExecutor(1);
    clock = new TimeUtils();
    store = new TimedKeyStore();
    defaults = new SdkConfigDefaults();
    activeEntries = new ArrayList();
    pendingCallbacks = new ArrayList();
  }

  /**
   * Deletes the whole stored entry list before cancelling the job; the callback is posted to a new
   * HandlerExecutor(3) rather than run inline.
   */
  public static void resetAndRun(Context context, Function0 callback) {
    store.getClass();
    String keyName = TimedKeyStore.storageKey;
    EncryptedPrefs.removeKey(keyName);
    cancelAll(context);
    if (callback != null) {
      new HandlerExecutor(3).post(() -> runSafely(callback));
    }
  }

  /**
   * Any Throwable from the callback is swallowed, so it does not propagate into the executor
   * running it.
   */
  public static void runSafely(Function0 callback) {
    try {
      callback.invoke();
    } catch (Throwable ignored) {
    }
  }

  public static void setEnabledAsync(boolean enabled) {
    executor.post(() -> applyEnabled(enabled));
  }

  /**
   * Writes the flag first, then cancels when disabled or schedules without forcing when enabled.
   */
  public static void applyEnabled(boolean enabled) {
    defaults.getClass();
    EncryptedPrefs.writeValue(SdkConfigDefaults.enabledFlagKey, Boolean.valueOf(enabled));
    // The flag is already stored here, so a NullPointerException for a missing context still
    // leaves the new value persisted.
    if (!enabled) {
      Context context = SdkContextHolder.appContext;
      if (context != null) {
        cancelAll(context);
      } else {
        throw new NullPointerException("Using SDK context before initialization");
      }
    } else {
      Context context = SdkContextHolder.appContext;
      if (context != null) {
        scheduleIfNeeded(context, false);
      } else {
        throw new NullPointerException("Using SDK context before initialization");
      }
    }
  }

  public static void start(Context context, Function0 callback) {
    executor.post(() -> startNow(context, callback));
  }

  /**
   * Unlike resetAndRun, this cancels the job but keeps the stored entries.
   */
  public static void startNow(Context context, Function0 callback) {
    cancelAll(context);
    if (callback != null) {
      new HandlerExecutor(3).post(() -> runSafelyNow(callback));
    }
  }

  public static void runSafelyNow(Function0 callback) {
    try {
      callback.invoke();
    } catch (Throwable ignored) {
    }
  }

  /**
   * Posts resetAndRun, so the clear and cancel run on the shared executor in order with other
   * posted work.
   */
  public static void startAsync(Context context, Function0 callback) {
    executor.post(() -> resetAndRun(context, callback));
  }

  /**
   * Cancels job 1347825 only when the DeviceInfo.isSdkInRange check passes; otherwise nothing is
   * cancelled.
   */
  public static void cancelAll(Context context) {
    if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2)) {
      JobUtils.cancelJob(context, 1347825);
    }
  }

  /**
   * Schedules only when the device check passes, collection is enabled, and either forceReschedule
   * is true or no job 1347825 is pending; a pending job is left alone unless forced.
   */
  public static void scheduleIfNeeded(Context context, boolean forceReschedule) {
    boolean shouldSchedule = false;
    // The 1/0 comparison is true when findPendingJob returns null; e.g. forceReschedule false with
    // a job pending gives false, so nothing is scheduled.
    if (DeviceInfo.isSdkInRange(DeviceInfo.INSTANCE, Build.VERSION_CODES.M, 0, 2)
        && JobManager.defaults.isCollectionEnabled()
        && (forceReschedule
            || (JobUtils.findPendingJob(
                    (JobScheduler) context.getSystemService("jobscheduler"), 1347825)
                    != null
                ? 1
                : 0)
                == 0)) {
      shouldSchedule = true;
    }
    if (shouldSchedule) {
      JobManager.defaults.getClass();
      String prefsName = EncryptedPrefs.prefsName;
      String keyName = SdkConfigDefaults.storedMaxIntervalKey;
      Long stored = EncryptedPrefs.readLong(keyName);
      // Falls back to SdkConfigDefaults.defaultMaxInterval when no interval has been stored.
      long interval = stored != null ? stored.longValue() : SdkConfigDefaults.defaultMaxInterval;
      JobSchedule schedule = new JobSchedule(AlvotiaJobService.class, interval);
      JobUtils.scheduleJob(context, schedule);
    }
  }

  @Override
  public void onResult(JsonConfig value) {
    // Config results are applied on the shared executor, in order with other posted work.
    executor.post(() -> applyConfig(value));
  }

  /**
   * Reads the effective interval before and after loadConfig; e.g. 100 before and 200 after forces
   * a reschedule, while 100 and 100 leave a pending job in place.
   */
  public static void applyConfig(JsonConfig config) {
    JobManager.defaults.getClass();
    String prefsName = EncryptedPrefs.prefsName;
    String keyName = SdkConfigDefaults.storedMaxIntervalKey;
    Long oldStored = EncryptedPrefs.readLong(keyName);
    long oldInterval =
        oldStored != null ? oldStored.longValue() : JobManager.defaults.defaultMaxInterval;
    SdkConfigDefaults.loadConfig(config);
    JobManager.defaults.getClass();
    String prefsName2 = EncryptedPrefs.prefsName;
    String keyName2 = SdkConfigDefaults.storedMaxIntervalKey;
    Long newStored = EncryptedPrefs.readLong(keyName2);
    long newInterval =
        newStored != null ? newStored.longValue() : JobManager.defaults.defaultMaxInterval;
    // Enabled state is checked after loadConfig, so the new config decides between cancelling and
    // scheduling.
    if (!JobManager.defaults.isCollectionEnabled()) {
      Context context = SdkContextHolder.appContext;
      if (context != null) {
        cancelAll(context);
      } else {
        throw new NullPointerException("Using SDK context before initialization");
      }
    } else {
      Context context = SdkContextHolder.appContext;
      if (context != null) {
        scheduleIfNeeded(context, oldInterval != newInterval);
      } else {
        throw new NullPointerException("Using SDK context before initialization");
      }
    }
  }

  public static void refreshAsync(Function0 callback) {
    executor.post(() -> refresh(callback));
  }

  /**
   * Finds due entries, publishes them, stamps their expiry with the current time in storage,
   * reschedules if needed, and runs queued callbacks when activeEntries is empty.
   */
  public static void refresh(Function0 callback) {
    if (callback != null) {
      // Queued before any other step, so if a later step throws, the callback stays queued for a
      // later refresh.
      pendingCallbacks.add(callback);
    }
    defaults.getClass();
    // A disabled state cancels the job but does not stop processing; due entries are still
    // published and stamped below.
    if (!SdkConfigDefaults.isCollectionEnabled()) {
      Context context = SdkContextHolder.appContext;
      if (context != null) {
        cancelAll(context);
      } else {
        throw new NullPointerException("Using SDK context before initialization");
      }
    }
    clock.getClass();
    // This one reading is used both for the due test and for stamping, so both agree.
    long currentTime = System.currentTimeMillis();
    store.getClass();
    String keyName = TimedKeyStore.storageKey;
    Priority priority = new Priority(store.jsonAdapter);
    List stored = (List) EncryptedPrefs.readObject(priority, keyName);
    Collection entries = stored != null ? CollectionsKt.toMutableList(stored) : new ArrayList();
    ArrayList toRemove = new ArrayList();
    Iterator iterator = entries.iterator();
    while (iterator.hasNext()) {
      Object entry = iterator.next();
      TimedKey timedEntry = (TimedKey) entry;
      // Due when never run, when the clock went back, or when the interval has passed.
      boolean shouldRemove = false;
      if (timedEntry.expiry != null) {
        long expiryValue = timedEntry.expiry.longValue();
        long diff = currentTime - expiryValue;
        // Expiry holds the last run time and timestamp the interval; e.g. expiry 1000, timestamp
        // 500: now 1600 gives diff 600, due; now 1400 gives 400, not due; now 900 or 1000 is due
        // through the first test.
        if (currentTime <= expiryValue || diff > timedEntry.timestamp) {
          shouldRemove = true;
        }
      } else {
        shouldRemove = true;
      }
      if (shouldRemove) {
        toRemove.add(entry);
      }
    }
    // Nothing is published when no entry is due, but the list is still rewritten and scheduling
    // rechecked below.
    if (!toRemove.isEmpty()) {
      ServiceRegistry container = DependencyContainerHolder.getContainer();
      NameMatcher matcher = new NameMatcher(toRemove, PendingRunner.INSTANCE);
      container.getEventBus().publish(matcher, false);
    }
    store.getClass();
    String removeKeyName = TimedKeyStore.storageKey;
    Priority removePriority = new Priority(store.jsonAdapter);
    List removeStored = (List) EncryptedPrefs.readObject(removePriority, removeKeyName);
    Collection removeEntries =
        removeStored != null ? CollectionsKt.toMutableList(removeStored) : new ArrayList();
    // Due entries are matched to this freshly read list by key, not by object identity.
    Iterator removeIterator = toRemove.iterator();
    while (removeIterator.hasNext()) {
      TimedKey entryToRemove = (TimedKey) removeIterator.next();
      Iterator searchIterator = removeEntries.iterator();
      Object found = null;
      while (searchIterator.hasNext()) {
        Object candidate = searchIterator.next();
        if (Intrinsics.areEqual(((TimedKey) candidate).key, entryToRemove.key)) {
          found = candidate;
          break;
        }
      }
      TimedKey match = (TimedKey) found;
      // A due entry whose key is no longer stored is skipped.
      if (match != null) {
        // Marks the entry as just run, so it is not due again until more than its timestamp has
        // elapsed.
        match.expiry = currentTime;
      }
    }
    String saveKeyName = TimedKeyStore.storageKey;
    store.getClass();
    EncryptedPrefs.putObject(
        saveKeyName, CollectionsKt.toList(removeEntries), new ListToJsonMapper(store));
    Context context = SdkContextHolder.appContext;
    if (context != null) {
      scheduleIfNeeded(context, false);
    } else {
      throw new NullPointerException("Using SDK context before initialization");
    }
    // Because activeEntries is not cleared here, callbacks run only when this refresh and all
    // earlier ones found nothing due.
    activeEntries.addAll(toRemove);
    if (activeEntries.isEmpty()) {
      Collection callbacks = pendingCallbacks;
      Iterator callbackIterator = callbacks.iterator();
      while (callbackIterator.hasNext()) {
        Object item = callbackIterator.next();
        Function0 safeCallback = (Function0) item;
        try {
          // Only Exception is caught, so one failing callback does not stop the rest; an Error
          // escapes and skips the clear below.
          safeCallback.invoke();
        } catch (Exception ignored) {
        }
      }
      pendingCallbacks.clear();
    }
  }

  /**
   * Upserts by key: an existing entry with the same key and timestamp means no write and no
   * reschedule; a new key is appended; a known key is replaced.
   */
  public static void addEntry(TimedKey entry) {
    store.getClass();
    String keyName = TimedKeyStore.storageKey;
    Priority priority = new Priority(store.jsonAdapter);
    List stored = (List) EncryptedPrefs.readObject(priority, keyName);
    Collection entries = stored != null ? CollectionsKt.toMutableList(stored) : new ArrayList();
    List entriesCopy = CollectionsKt.toMutableList(entries);
    boolean rejectDuplicate = false;
    Iterator iterator = entriesCopy.iterator();
    while (true) {
      if (!iterator.hasNext()) {
        break;
      }
      TimedKey existing = (TimedKey) iterator.next();
      boolean sameKey = Intrinsics.areEqual(existing.key, entry.key);
      // E.g. stored (k, 500) with new (k, 500) is rejected, while new (k, 600) goes on to replace
      // the stored entry.
      if (sameKey && existing.timestamp == entry.timestamp) {
        rejectDuplicate = true;
      }
      if (rejectDuplicate) break;
    }
    if (!rejectDuplicate) {
      boolean hasSameKey = false;
      Iterator keyIterator = entriesCopy.iterator();
      while (keyIterator.hasNext()) {
        if (Intrinsics.areEqual(((TimedKey) keyIterator.next()).key, entry.key)) {
          hasSameKey = true;
          break;
        }
      }
      if (!hasSameKey) {
        entriesCopy.add(entry);
      } else {
        // Replace the entry with the same key, keeping its last run time.
        Iterator stopIterator = entriesCopy.iterator();
        TimedKey preserved = null;
        while (stopIterator.hasNext()) {
          TimedKey candidate = (TimedKey) stopIterator.next();
          if (Intrinsics.areEqual(candidate.key, entry.key)) {
            preserved = candidate;
            break;
          }
        }
        if (preserved == null) {
          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        // SameKeyPredicate removes every entry with this key, so several stored entries sharing it
        // collapse into one.
        CollectionsKt.removeAll(entriesCopy, new SameKeyPredicate(entry));
        entriesCopy.add(new TimedKey(entry.key, entry.timestamp, preserved.expiry));
      }
      String saveKeyName = TimedKeyStore.storageKey;
      store.getClass();
      EncryptedPrefs.putObject(
          saveKeyName, CollectionsKt.toList(entriesCopy), new ListToJsonMapper(store));
      Context context = SdkContextHolder.appContext;
      if (context != null) {
        scheduleIfNeeded(context, false);
      } else {
        throw new NullPointerException("Using SDK context before initialization");
      }
    }
  }

  /**
   * Posts addEntry so inserts run on the shared executor in order with refresh and config changes.
   */
  public static void enqueueEntry(TimedKey entry) {
    executor.post(() -> addEntry(entry));
  }
}
