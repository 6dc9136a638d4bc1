/*
 * Process-wide holders: an atomic slot for the current request data, empty until set, and a
 * ClientProfile codec built from RequestDataMapper and JsonRequestMapper.
 */
package com.alvotia.internal;

import com.alvotia.AlvotiaRequestData;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestHolder {
    public static final AtomicReference<AlvotiaRequestData> requestData = new AtomicReference<>();
    public static final JsonCodec<ClientProfile> requestLazy = new JsonCodec<>(RequestDataMapper.INSTANCE, JsonRequestMapper.INSTANCE);
}
