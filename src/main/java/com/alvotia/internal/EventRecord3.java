package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;

public final class EventRecord3 {
    public final long timestamp;
    public final String name;
    public final String tag;
    public final String source;
    public final String locale;
    public final String carrier;
    public final String region;
    public final String timezone;
    public final String platform;
    public final int schemaVersion;
    public final long durationMillis;
    public final String note;

    public EventRecord3(long timestamp, String name, String tag, String source, String locale, String carrier, String region, String timezone, String platform, long durationMillis, String note) {
        this.timestamp = timestamp;
        this.name = name;
        this.tag = tag;
        this.source = source;
        this.locale = locale;
        this.carrier = carrier;
        this.region = region;
        this.timezone = timezone;
        this.platform = platform;
        // Every instance gets 70002 whatever the arguments are, yet the field still takes part in
        // equals and hashCode.
        this.schemaVersion = 70002;
        this.durationMillis = durationMillis;
        this.note = note;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventRecord3)) {
            return false;
        }
        EventRecord3 other = (EventRecord3) obj;
        if (this.timestamp != other.timestamp || !Intrinsics.areEqual(this.name, other.name) || !Intrinsics.areEqual(this.tag, other.tag) || !Intrinsics.areEqual(this.source, other.source) || !Intrinsics.areEqual(this.locale, other.locale) || !Intrinsics.areEqual(this.carrier, other.carrier) || !Intrinsics.areEqual(this.region, other.region) || !Intrinsics.areEqual(this.timezone, other.timezone) || !Intrinsics.areEqual(this.platform, other.platform) || this.schemaVersion != other.schemaVersion || this.durationMillis != other.durationMillis || !Intrinsics.areEqual(this.note, other.note)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Builds a 31-multiplier chain in field order. name, tag, locale and carrier may be null
        // and then contribute 0.
        int hashCode = Long.hashCode(this.timestamp) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.tag;
        // source, region, timezone, platform and note are dereferenced without null checks, so
        // hashCode requires them to be non-null.
        int hashCode3 = (this.source.hashCode() + ((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        String str3 = this.locale;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.carrier;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        int hashCode6 = (this.platform.hashCode() + ((this.timezone.hashCode() + ((this.region.hashCode() + hashCode5) * 31)) * 31)) * 31;
        // schemaVersion and durationMillis are folded in with the same multiplier of 31, after
        // platform and before note.
        int hashCode7 = MathUtils.multiplySum(this.schemaVersion, hashCode6, 31);
        int hashCode8 = HashUtils.combineHash(this.durationMillis, hashCode7, 31);
        return this.note.hashCode() + hashCode8;
    }

    @Override
    public final String toString() {
        // Keeps Object's identity form rather than printing the field values.
        return super.toString();
    }
}
