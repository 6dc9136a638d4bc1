package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.json.JSONObject;

public final class DeviceStateEncoder extends Lambda implements Function1 {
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
