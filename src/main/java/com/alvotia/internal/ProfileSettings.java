package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;
import java.util.Set;


public final class ProfileSettings {
    public final Boolean activeFlag;
    public final Integer batchSize;
    public final Boolean cacheFlag;
    public final String endpointUrl;
    public final String apiKey;
    public final Integer pageCount;
    public final Boolean debugFlag;
    public final Boolean optOutFlag;
    public final Boolean retryFlag;
    public final Integer maxRetries;
    public final Set<String> tagSet;
    public final Boolean secureFlag;
    public final Integer sessionCount;
    public final Integer timeoutSeconds;
    public final String userAgent;
    public final Boolean trackingFlag;
    public final String locale;
    public final Boolean enabledFlag;
    public final Long lastUpdateMillis;
    public final Boolean verifiedFlag;

    public ProfileSettings() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 1048575);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileSettings)) {
            return false;
        }
        ProfileSettings that = (ProfileSettings) obj;
        if (!Intrinsics.areEqual(this.pageCount, that.pageCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userAgent, that.userAgent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enabledFlag, that.enabledFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.verifiedFlag, that.verifiedFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cacheFlag, that.cacheFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.retryFlag, that.retryFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.debugFlag, that.debugFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activeFlag, that.activeFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingFlag, that.trackingFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.secureFlag, that.secureFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.optOutFlag, that.optOutFlag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagSet, that.tagSet)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sessionCount, that.sessionCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endpointUrl, that.endpointUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.apiKey, that.apiKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeoutSeconds, that.timeoutSeconds)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxRetries, that.maxRetries)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.batchSize, that.batchSize)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastUpdateMillis, that.lastUpdateMillis)) {
            return false;
        }
        return Intrinsics.areEqual(this.locale, that.locale);
    }

    public ProfileSettings(Integer pageCount, String userAgent, Boolean enabledFlag,
                           Boolean verifiedFlag, Boolean cacheFlag, Boolean retryFlag,
                           Boolean debugFlag, Boolean activeFlag, Boolean trackingFlag,
                           Boolean secureFlag, Boolean optOutFlag, Set<String> tagSet,
                           Integer sessionCount, String endpointUrl, String apiKey,
                           Integer timeoutSeconds, Integer maxRetries, Integer batchSize,
                           Long lastUpdateMillis, String locale) {
        this.pageCount = pageCount;
        this.userAgent = userAgent;
        this.enabledFlag = enabledFlag;
        this.verifiedFlag = verifiedFlag;
        this.cacheFlag = cacheFlag;
        this.retryFlag = retryFlag;
        this.debugFlag = debugFlag;
        this.activeFlag = activeFlag;
        this.trackingFlag = trackingFlag;
        this.secureFlag = secureFlag;
        this.optOutFlag = optOutFlag;
        this.tagSet = tagSet;
        this.sessionCount = sessionCount;
        this.endpointUrl = endpointUrl;
        this.apiKey = apiKey;
        this.timeoutSeconds = timeoutSeconds;
        this.maxRetries = maxRetries;
        this.batchSize = batchSize;
        this.lastUpdateMillis = lastUpdateMillis;
        this.locale = locale;
    }

    @Override
    public final int hashCode() {
        int result = this.pageCount == null ? 0 : this.pageCount.hashCode();
        result = 31 * result + (this.userAgent == null ? 0 : this.userAgent.hashCode());
        result = 31 * result + (this.enabledFlag == null ? 0 : this.enabledFlag.hashCode());
        result = 31 * result + (this.verifiedFlag == null ? 0 : this.verifiedFlag.hashCode());
        result = 31 * result + (this.cacheFlag == null ? 0 : this.cacheFlag.hashCode());
        result = 31 * result + (this.retryFlag == null ? 0 : this.retryFlag.hashCode());
        result = 31 * result + (this.debugFlag == null ? 0 : this.debugFlag.hashCode());
        result = 31 * result + (this.activeFlag == null ? 0 : this.activeFlag.hashCode());
        result = 31 * result + (this.trackingFlag == null ? 0 : this.trackingFlag.hashCode());
        result = 31 * result + (this.secureFlag == null ? 0 : this.secureFlag.hashCode());
        result = 31 * result + (this.optOutFlag == null ? 0 : this.optOutFlag.hashCode());
        result = 31 * result + (this.tagSet == null ? 0 : this.tagSet.hashCode());
        result = 31 * result + (this.sessionCount == null ? 0 : this.sessionCount.hashCode());
        result = 31 * result + (this.endpointUrl == null ? 0 : this.endpointUrl.hashCode());
        result = 31 * result + (this.apiKey == null ? 0 : this.apiKey.hashCode());
        result = 31 * result + (this.timeoutSeconds == null ? 0 : this.timeoutSeconds.hashCode());
        result = 31 * result + (this.maxRetries == null ? 0 : this.maxRetries.hashCode());
        result = 31 * result + (this.batchSize == null ? 0 : this.batchSize.hashCode());
        result = 31 * result + (this.lastUpdateMillis == null ? 0 : this.lastUpdateMillis.hashCode());
        result = 31 * result + (this.locale == null ? 0 : this.locale.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public ProfileSettings(String userAgent, Boolean enabledFlag, Boolean verifiedFlag,
                           Boolean cacheFlag, Boolean retryFlag, Boolean debugFlag,
                           Boolean activeFlag, Boolean trackingFlag, Boolean secureFlag,
                           Boolean optOutFlag, Set<String> tagSet, Integer sessionCount,
                           String endpointUrl, String apiKey, Integer timeoutSeconds,
                           Integer maxRetries, Integer batchSize, Long lastUpdateMillis,
                           String locale, int mask) {
        this(
                null,
                (mask & 2) != 0 ? null : userAgent,
                (mask & 4) != 0 ? null : enabledFlag,
                (mask & 8) != 0 ? null : verifiedFlag,
                (mask & 0x10) != 0 ? null : cacheFlag,
                (mask & 0x20) != 0 ? null : retryFlag,
                (mask & 0x40) != 0 ? null : debugFlag,
                (mask & 0x80) != 0 ? null : activeFlag,
                (mask & 0x100) != 0 ? null : trackingFlag,
                (mask & 0x200) != 0 ? null : secureFlag,
                (mask & 0x400) != 0 ? null : optOutFlag,
                (mask & 0x800) != 0 ? null : tagSet,
                (mask & 0x1000) != 0 ? null : sessionCount,
                (mask & 0x2000) != 0 ? null : endpointUrl,
                (mask & 0x4000) != 0 ? null : apiKey,
                (mask & 0x8000) != 0 ? null : timeoutSeconds,
                (mask & 0x10000) != 0 ? null : maxRetries,
                (mask & 0x20000) != 0 ? null : batchSize,
                (mask & 0x40000) != 0 ? null : lastUpdateMillis,
                (mask & 0x80000) != 0 ? null : locale
        );
    }
}
