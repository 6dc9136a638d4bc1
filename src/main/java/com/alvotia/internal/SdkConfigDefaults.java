/*
 * Reads and writes collection settings in EncryptedPrefs. isCollectionEnabled checks two stored
 * flags. loadConfig copies an enabled flag and two interval bounds from a JsonConfig into storage,
 * clamping both intervals. All seven key names are fetched once, at class load, and the interval
 * limits are fixed minute counts converted to milliseconds.
 */
package com.alvotia.internal;

import kotlin.text.StringsKt;
import java.util.concurrent.TimeUnit;

public final class SdkConfigDefaults {
  public static final String storedMaxIntervalKey;
  public static final String primaryEnabledKey;
  public static final String fallbackEnabledKey;
  public static final String enabledFlagKey;
  public static final String maxIntervalKey;
  public static final String minIntervalKey;
  public static final String storedMinIntervalKey;
  public static final long defaultMaxInterval;
  public static final long minimumMaxInterval;
  public static final long defaultMinInterval;
  public static final long maximumMinInterval;

  /**
   * Returns true unless a stored flag parses as false. A missing flag counts as true, and any
   * stored text other than "true", ignoring case, counts as false. If reading a key throws, that
   * key is removed and the flag is treated as missing.
   */
  public static boolean isCollectionEnabled() {
    String prefsName = EncryptedPrefs.prefsName;
    Boolean enabledValue = null;

    try {
      String value = EncryptedPrefs.readDecrypted(primaryEnabledKey);
      if (value != null) {
        enabledValue = Boolean.parseBoolean(value);
      }
    } catch (Throwable t) {
      EncryptedPrefs.removeKey(primaryEnabledKey);
    }

    boolean enabled = (enabledValue != null) ? enabledValue : true;
    if (enabled) {
      String fallbackValue;
      try {
        fallbackValue = EncryptedPrefs.readDecrypted(fallbackEnabledKey);
        if (fallbackValue != null) {
          enabledValue = Boolean.parseBoolean(fallbackValue);
        }
      } catch (Throwable t) {
        EncryptedPrefs.removeKey(fallbackEnabledKey);
      }

      // enabledValue still holds the primary result here, which at this point is TRUE or null, so
      // a missing or failed fallback read still yields true.
      enabled = (enabledValue != null) ? enabledValue : true;
      if (enabled) {
        return true;
      }
    }
    return false;
  }

  public static void loadConfig(JsonConfig config) {
    // The flag defaults to true when the config does not contain the key.
    boolean enabled = config.getBoolean(enabledFlagKey, true);
    String prefsName = EncryptedPrefs.prefsName;
    EncryptedPrefs.writeValue(fallbackEnabledKey, enabled);

    long maxInterval = config.getLong(maxIntervalKey, defaultMaxInterval);
    // The maximum is floored at 10 minutes: a configured 5 minutes is stored as 600000 ms, and a
    // missing value stores the 30-minute default, 1800000 ms.
    long storedMax = Math.max(maxInterval, minimumMaxInterval);
    EncryptedPrefs.writeValue(storedMaxIntervalKey, storedMax);

    long minInterval = config.getLong(minIntervalKey, defaultMinInterval);
    // The minimum is capped at 5 minutes, for example 8 minutes becomes 300000 ms. Because the
    // maximum is at least 10 minutes, the stored minimum always stays below the stored maximum.
    long storedMin = Math.min(minInterval, maximumMinInterval);
    EncryptedPrefs.writeValue(storedMinIntervalKey, storedMin);
  }

  static {
    // Each key is fetched once here, so every read and write in this class uses the same names for
    // the life of the process.
    storedMaxIntervalKey = (String) StringRegistry.HIDDEN.invoke();
    primaryEnabledKey = (String) StringRegistry.HIDDEN.invoke();
    fallbackEnabledKey = (String) StringRegistry.HIDDEN.invoke();
    enabledFlagKey = (String) StringRegistry.HIDDEN.invoke();
    maxIntervalKey = (String) StringRegistry.HIDDEN.invoke();
    minIntervalKey = (String) StringRegistry.HIDDEN.invoke();
    storedMinIntervalKey = (String) StringRegistry.HIDDEN.invoke();

    defaultMaxInterval = TimeUnit.MINUTES.toMillis(30L);
    minimumMaxInterval = TimeUnit.MINUTES.toMillis(10L);
    defaultMinInterval = TimeUnit.MINUTES.toMillis(1L);
    maximumMinInterval = TimeUnit.MINUTES.toMillis(5L);
  }
}
