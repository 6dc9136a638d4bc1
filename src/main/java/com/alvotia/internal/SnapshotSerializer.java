package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SnapshotSerializer extends Lambda implements Function1 {
    public static final SnapshotSerializer INSTANCE = new SnapshotSerializer();

    public SnapshotSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object queryResult) {
        return FieldsJson.toJson((QueryResult) queryResult);
    }
}
