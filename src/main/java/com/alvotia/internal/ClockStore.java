package com.alvotia.internal;

import kotlin.NoWhenBranchMatchedException;
import android.content.Context;

public final class ClockStore {
  public static final String TIME_KEY = (String) StringRegistry.CLOCK_STORE_KEY.getValue();
  public static final String TIMESTAMP_KEY = (String) StringRegistry.CLOCK_TIMESTAMP_KEY_V2.getValue();
  public static final String SDK_KEY = (String) StringRegistry.CLOCK_TIMESTAMP_KEY_V1.getValue();
  public static final String BUILD_KEY = (String) StringRegistry.CLOCK_TIMESTAMP_FIELD.getValue();
  public static final String PACKAGE_KEY = (String) StringRegistry.CLOCK_COUNT_FIELD.getValue();
  public static final String KERNEL_KEY = (String) StringRegistry.CLOCK_COUNT_KEY.getValue();
  public static final String APP_KEY = (String) StringRegistry.PREFS_NAME_V3.getValue();
  public static final String BUILD_ID_KEY = (String) StringRegistry.PREFS_NAME_V1.getValue();
  public static final String OS_KEY = (String) StringRegistry.PREFS_NAME_V2.getValue();
  public final Context context;
  public final HandlerScheduler executor;

  public ClockStore(final Context context, final HandlerExecutor executor) {
    this.context = context;
    this.executor = executor;
  }

  public final void save(final long timestamp, final Integer count) {
    executor.post(() -> saveNow(this, timestamp, count));
  }

  public static final void saveNow(final ClockStore receiver, final long count, final Integer value) {
    receiver.getClass();
    String key = TIME_KEY;
    TimestampedCounter existing = (TimestampedCounter) EncryptedPrefs.readJsonValue(CounterJsonDeserializer.instance, key);
    Integer existingValue = null;
    if (existing != null) {
      existingValue = existing.count;
    }
    if (existingValue == null) {
      // Fall back to the value kept by an older storage
      TimestampedCounter loaded = receiver.load();
      existingValue = null;
      if (loaded != null) {
        existingValue = loaded.count;
      }
    }
    Integer finalValue = value;
    if (finalValue == null) {
      finalValue = existingValue;
    }
    if (finalValue == null) {
      finalValue = 0;
    }
    int intCount = finalValue.intValue();
    TimestampedCounter newValue = new TimestampedCounter(intCount, count);
    EncryptedPrefs.writeJsonValue(key, newValue, PairToJson.instance);
  }

  public final TimestampedCounter load() {
    PrefsSource appSource = new PrefsSource(this.context, APP_KEY);
    PrefsSource source = new PrefsSource(this.context, BUILD_ID_KEY);
    PrefsSource osSource = new PrefsSource(this.context, OS_KEY);
    StateResolver sourceResolver = new StateResolver(source, osSource, appSource);
    int ordinal = IntArrayUtils.requireNonZeroDecrement(sourceResolver.resolveState());
    String timeKey;
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          throw new NoWhenBranchMatchedException();
        }
        return null;
      }
      timeKey = TIMESTAMP_KEY;
      source = osSource;
    } else {
      timeKey = SDK_KEY;
    }
    Long timeValue;
    try {
      Object rawTime = source.readValue(timeKey, BUILD_KEY);
      if (rawTime != null) {
        timeValue = rawTime instanceof String ? Long.parseLong((String) rawTime) : ((Long) rawTime).longValue();
      } else {
        timeValue = null;
      }
    } catch (Throwable error) {
      timeValue = null;
    }
    Integer countValue;
    try {
      Object rawCount = source.readValue(KERNEL_KEY, PACKAGE_KEY);
      if (rawCount != null) {
        countValue = rawCount instanceof String ? Integer.parseInt((String) rawCount) : ((Integer) rawCount).intValue();
      } else {
        countValue = null;
      }
    } catch (Throwable error) {
      countValue = null;
    }
    if (timeValue != null && countValue != null) {
      long timeLong = timeValue.longValue();
      int countInt = countValue.intValue();
      return new TimestampedCounter(countInt, timeLong);
    }
    return null;
  }
}
