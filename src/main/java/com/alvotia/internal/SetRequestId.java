/*
 * One-argument function that copies its stored string into the gatewayUrl field of the PayloadData
 * it receives, then returns Unit.
 */
package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetRequestId extends Lambda implements Function1 {
    public final String requestId;
    public SetRequestId(String requestId) {
        super(1);
        this.requestId = requestId;
    }

    public Object invoke(Object value) {
        PayloadData payloadData = (PayloadData) value;
        payloadData.gatewayUrl = this.requestId;
        return Unit.INSTANCE;
    }
}
