package com.alvotia.internal;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import java.util.Map;


public final class StaticParamsProvider implements StringMapProvider {

    public final Map<String, String> params;

    /**
     * Single-entry map built once per instance; every getHeaders call returns that same map.
     */
    public StaticParamsProvider() {
        this.params = MapsKt.mapOf(TuplesKt.to(StringRegistry.staticParamKey(), StringRegistry.staticParamValue()));
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.params;
    }
}
