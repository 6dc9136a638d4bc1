package com.alvotia.internal;

import java.util.Map;

import unnamed.MapsKt;
import unnamed.PairKt;

public final class StaticParamsProvider implements StringMapProvider {

    public final Map<String, String> params;

    /**
     * Single-entry map built once per instance; every getHeaders call returns that same map.
     */
    public StaticParamsProvider() {
        this.params = MapsKt.mapOf(PairKt.pair(StringRegistry.staticParamKey(), StringRegistry.staticParamValue()));
    }

    @Override
    public final Map<String, String> getHeaders() {
        return this.params;
    }
}
