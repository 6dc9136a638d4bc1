package com.alvotia.internal;

import kotlin.collections.MapsKt;
import com.alvotia.EventProperties;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EventBuilder {

    public final ResultHolder build(String customId, String deviceId, EventProperties properties) {
        Map stringProperties = null;
        if (customId == null && deviceId == null && properties == null) {
            return null;
        }
        if (properties != null) {
            Map<String, Object> propertyMap = properties.toMap();
            stringProperties = new LinkedHashMap<>(MapsKt.mapCapacity(propertyMap.size()));
            for (Map.Entry entry : propertyMap.entrySet()) {
                stringProperties.put(entry.getKey(), entry.getValue().toString());
            }
        }

        return new ResultHolder(customId, deviceId, stringProperties);
    }
}
