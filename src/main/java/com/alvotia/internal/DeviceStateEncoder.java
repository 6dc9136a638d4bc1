package com.alvotia.internal;

import org.json.JSONObject;

import unnamed.LambdaBase;
import unnamed.UnaryFunction;

public final class DeviceStateEncoder extends LambdaBase implements UnaryFunction {
    public static final DeviceStateEncoder INSTANCE = new DeviceStateEncoder();

    public DeviceStateEncoder() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        return this.invoke((ReportPayload) input);
    }

    public final JSONObject invoke(ReportPayload reportPayload) {
        return ReportJsonBuilder.toJson(reportPayload);
    }
}
