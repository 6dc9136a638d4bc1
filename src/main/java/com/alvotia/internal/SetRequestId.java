package com.alvotia.internal;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;
import unnamed.UnitObject;

public final class SetRequestId extends LambdaBase implements UnaryFunction {
    public final String requestId;
    public SetRequestId(String requestId) {
        super(1);
        this.requestId = requestId;
    }

    public Object invoke(Object value) {
        PayloadData payloadData = (PayloadData) value;
        payloadData.gatewayUrl = this.requestId;
        return UnitObject.INSTANCE;
    }
}
