package com.alvotia.internal;

import kotlin.jvm.internal.Intrinsics;


// Пара строк: ключ и значение
public final class StringPair2 {
    /**
     * Either field may be null. equals and hashCode both accept that.
     */
    public final String key;

    public final String value;

    public StringPair2(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof StringPair2)) return false;
        StringPair2 that = (StringPair2) o;
        if (!Intrinsics.areEqual(this.key, that.key)) return false;
        if (!Intrinsics.areEqual(this.value, that.value)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With both fields null the hash is 0. Otherwise it is 31 times the key hash plus the
        // value hash.
        int result = (key == null ? 0 : key.hashCode());
        result = 31 * result + (value == null ? 0 : value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Returns the default Object form, not the key and value.
        return super.toString();
    }
}
