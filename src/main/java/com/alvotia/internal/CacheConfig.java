package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.concurrent.TimeUnit;


public final class CacheConfig {
  public static final int ZERO_COUNT = 0;
  /**
   * Set in the static block to TimeUnit.MINUTES.toMillis(1) = 60000.
   */
  public static final long ONE_MINUTE_MILLIS;
  public final long timestampMillis;
  public final boolean enabled;
  public final boolean verified;
  public final List<String> tags;

  public CacheConfig(long timestampMillis, boolean enabled, boolean verified,
                     List<String> tags) {
    this.timestampMillis = timestampMillis;
    this.enabled = enabled;
    this.verified = verified;
    this.tags = tags;
  }

  @Override
  public final String toString() {
    return super.toString();
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof CacheConfig)) {
      return false;
    } else {
      CacheConfig config = (CacheConfig)other;
      if (this.timestampMillis != config.timestampMillis) {
        return false;
      } else if (this.enabled != config.enabled) {
        return false;
      } else if (this.verified != config.verified) {
        return false;
      } else {
        return Intrinsics.areEqual(this.tags, config.tags);
      }
    }
  }

  @Override
  public final int hashCode() {
    // Uses the 31-multiplier scheme: each boolean counts as 1 or 0 and null tags count as 0. For
    // createDefault: 60000*31 = 1860000, +1 → *31 = 57660031, +1 → *31 = 1787460992, +0.
    int hash = Long.hashCode(this.timestampMillis) * 31;
    boolean flag = this.enabled;
    int verifiedBit = 1;
    int enabledBit;
    if (flag) {
      enabledBit = 1;
    } else {
      enabledBit = ZERO_COUNT;
    }

    int partial = (hash + enabledBit) * 31;
    flag = this.verified;
    if (!flag) {
      verifiedBit = ZERO_COUNT;
    }

    hash = (partial + verifiedBit) * 31;
    List<String> list = this.tags;
    int tagsHash;
    if (list != null) {
      tagsHash = list.hashCode();
    } else {
      tagsHash = ZERO_COUNT;
    }

    return hash + tagsHash;
  }

  static {
    TimeUnit unit = TimeUnit.MINUTES;
    ONE_MINUTE_MILLIS = unit.toMillis(1L);
  }

  public static final class Factory {
    public static CacheConfig createEmpty() {
      // Zero timestamp, both flags off, no tags. By the scheme above this hashes to 0.
      return new CacheConfig(0L, false, false, null);
    }

    public static CacheConfig createDefault() {
      // The timestamp field gets 60000 ms here, with both flags on and tags null.
      return new CacheConfig(CacheConfig.ONE_MINUTE_MILLIS, true,
                             true, null);
    }
  }
}
