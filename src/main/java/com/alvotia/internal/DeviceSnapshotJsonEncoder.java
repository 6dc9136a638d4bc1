/*
 * Adapts PayloadJson.toJson into a one-argument Kotlin function, so it can serve as the encoding
 * half of DeviceSnapshotSerializer's JsonCodec.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.annotation.NonNull;

public final class DeviceSnapshotJsonEncoder extends Lambda implements Function1 {

    public static final DeviceSnapshotJsonEncoder INSTANCE = new DeviceSnapshotJsonEncoder();

    public DeviceSnapshotJsonEncoder() {
        super(1);
    }

    @Override
    public Object invoke(@NonNull final Object input) {
        // The cast throws ClassCastException for any input that is not a DeviceSnapshot2.
        return PayloadJson.toJson((DeviceSnapshot2) input);
    }
}
