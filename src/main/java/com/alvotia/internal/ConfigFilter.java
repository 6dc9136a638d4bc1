package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;


public final class ConfigFilter {
    public final Set<EventRecord4> records;
    public final Set<String> keys;
    public final Set<String> tags;
    public final Function2<Boolean, List<String>, Unit> callback;

    public ConfigFilter(Set<EventRecord4> records, LinkedHashSet<String> keys, LinkedHashSet<String> tags, UploadCallbackAdapter uploadCallbackAdapter) {
        this.records = records;
        this.keys = keys;
        this.tags = tags;
        this.callback = (Function2<Boolean, List<String>, Unit>) (Function2) uploadCallbackAdapter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConfigFilter)) {
            return false;
        }
        ConfigFilter configFilter = (ConfigFilter) obj;
        if (!Intrinsics.areEqual(this.records, configFilter.records)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keys, configFilter.keys)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tags, configFilter.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.callback, configFilter.callback)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int withRecords = this.records.hashCode() * 31;
        int withKeys = (this.keys.hashCode() + withRecords) * 31;
        int withTags = (this.tags.hashCode() + withKeys) * 31;
        return this.callback.hashCode() + withTags;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
