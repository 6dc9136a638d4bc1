/*
 * Returns the cached CacheEntryKey when one is held. Otherwise it reads a TimestampedCounter from
 * EncryptedPrefs, falls back to ClockStore.load and writes that result back. It then wraps the
 * counter's value in a new CacheEntryKey, or 0 when neither source has one.
 */
package com.alvotia.internal;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public final class SettingsCache {

  public static final long CACHE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(3);
  public static CacheEntryKey cachedSettings;

  public static CacheEntryKey getSettings() {
    CacheEntryKey settings = cachedSettings;
    if (settings != null) {
      return settings;
    }
    Context context = SdkContextHolder.appContext;
    if (context == null) {
      // Thrown before any storage is touched when SdkContextHolder.appContext has not been set.
      throw new NullPointerException("Using SDK context before initialization");
    }
    HandlerExecutor executor = new HandlerExecutor(4);
    ClockStore clockRepository = new ClockStore(context, executor);
    TimestampedCounter timedSettings =
        EncryptedPrefs.readJsonValue(TimestampedCounterDeserializer.INSTANCE, ClockStore.TIME_KEY);
    if (timedSettings == null) {
      timedSettings = clockRepository.load();
      if (timedSettings != null) {
        // Storing the loaded value means the next call finds it in EncryptedPrefs and skips
        // ClockStore.
        EncryptedPrefs.writeJsonValue(ClockStore.TIME_KEY, timedSettings, PairToJson.INSTANCE);
      }
    }
    return new CacheEntryKey(
        timedSettings != null
            ? timedSettings.value
            : 0);
  }
}
