package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.alvotia.EventLocation;
import com.alvotia.EventProperties;

public final class EventSubmitAction2 extends Lambda implements Function0 {

    public final ComponentRegistry registry;

    public final String sessionKey;

    public final String eventType;

    public final EventLocation location;

    public final String requestId;

    public final String userId;

    public final EventProperties properties;

    public EventSubmitAction2(ComponentRegistry registry, String key, String type, EventLocation location, String requestId, String userId, EventProperties properties) {
        super(0);
        this.registry = registry;
        sessionKey = key;
        eventType = type;
        this.location = location;
        this.requestId = requestId;
        this.userId = userId;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        this.registry.tokenHolder.updateToken(sessionKey);
        ComponentRegistry registry = this.registry;
        String type = eventType;
        EventLocation location = this.location;
        String requestId = this.requestId;
        String userId = this.userId;
        EventProperties properties = this.properties;

        ResultHolder result = registry.eventBuilder.build(type, userId, properties);
        registry.locationMapper.getClass();
        GeoPoint geoPoint;
        if (location == null) {
            geoPoint = null;
        } else {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            Long timestamp = location.getTimestamp();
            geoPoint = new GeoPoint(latitude, longitude, timestamp);
        }

        Triple triple = new Triple(result, geoPoint, requestId);
        this.registry.resultDispatcher.pending.set(triple);

        return Unit.INSTANCE;
    }
}
