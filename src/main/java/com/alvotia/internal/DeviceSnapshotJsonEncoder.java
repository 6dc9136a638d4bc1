package com.alvotia.internal;

import androidx.annotation.NonNull;

import unnamed.g43;
import unnamed.xz1;

/**
 * Stateless shared instance used by the snapshot codec; it hands each DeviceSnapshot2 to
 * PayloadJson.toJson.
 */
public final class DeviceSnapshotJsonEncoder extends g43 implements xz1 {

    public static final DeviceSnapshotJsonEncoder INSTANCE = new DeviceSnapshotJsonEncoder();

    public DeviceSnapshotJsonEncoder() {
        super(1);
    }

    @Override
    public Object invoke(@NonNull final Object p1) {
        return PayloadJson.toJson((DeviceSnapshot2) p1);
    }
}
