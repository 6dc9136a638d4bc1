package com.alvotia.internal;

import unnamed.g43;
import unnamed.xz1;

public final class SnapshotSerializer extends g43 implements xz1 {
    public static final SnapshotSerializer INSTANCE = new SnapshotSerializer();

    public SnapshotSerializer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return FieldsJson.toJson((QueryResult) obj);
    }
}
