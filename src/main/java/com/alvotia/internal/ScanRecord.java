package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


public final class ScanRecord {
    public final String digest;
    public final Boolean enabled;
    public final String id;
    public final String kind;
    public final String label;
    public final String name;
    public final String source;
    public final String tag;
    public final long timestamp;
    public final String value;
    public final int count;
    public final int version = 70002;

    public ScanRecord(String id, Boolean enabled, String name, String value, String source, String tag, String label, int count, String kind, long timestamp, String digest) {
        this.id = id;
        this.enabled = enabled;
        this.name = name;
        this.value = value;
        this.source = source;
        this.tag = tag;
        this.label = label;
        this.count = count;
        this.kind = kind;
        this.timestamp = timestamp;
        this.digest = digest;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getName() {
        return this.name;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getKind() {
        return this.kind;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScanRecord)) {
            return false;
        }
        ScanRecord scanRecord = (ScanRecord) obj;
        if (!Intrinsics.areEqual(this.id, scanRecord.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.enabled, scanRecord.enabled)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, scanRecord.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, scanRecord.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, scanRecord.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, scanRecord.tag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, scanRecord.label)) {
            return false;
        }
        if (this.count != scanRecord.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, scanRecord.kind)) {
            return false;
        }
        if (this.version != scanRecord.version) {
            return false;
        }
        if (this.timestamp != scanRecord.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.digest, scanRecord.digest)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.id;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.enabled;
        int hashCode2 = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = this.name;
        int hashCode3 = (this.value.hashCode() + ((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        String str3 = this.source;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.tag;
        if (str4 != null) {
            i = str4.hashCode();
        }
        int multiplySum = MathUtils.multiplySum(this.count, (this.label.hashCode() + ((hashCode4 + i) * 31)) * 31, 31);
        int hashCode5 = (this.kind.hashCode() + multiplySum) * 31;
        return this.digest.hashCode() + HashUtils.combineHash(this.timestamp, MathUtils.multiplySum(this.version, hashCode5, 31), 31);
    }

    public final int getVersion() {
        return this.version;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
