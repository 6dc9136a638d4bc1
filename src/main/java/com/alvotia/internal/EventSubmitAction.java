package com.alvotia.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.alvotia.EventAddress;
import com.alvotia.EventProperties;

/**
 * Records the token when one is given, then builds the event and stores it with the converted
 * address as the pending submission.
 */
public final class EventSubmitAction extends Lambda implements Function0 {
    public final String token;
    public final ComponentRegistry context;
    public final String eventType;
    public final EventAddress address;
    public final String reason;
    public final EventProperties properties;

    public EventSubmitAction(String token, ComponentRegistry registry, String eventType, EventAddress address, String reason, EventProperties properties) {
        super(0);
        this.token = token;
        this.context = registry;
        this.eventType = eventType;
        this.address = address;
        this.reason = reason;
        this.properties = properties;
    }

    @Override
    public final Object invoke() {
        // A null token leaves the token store untouched; the event is still built and stored.
        if (this.token != null) {
            this.context.tokenHolder.updateToken(this.token);
        }
        ComponentRegistry registry = this.context;
        EventAddress address = this.address;
        ResultHolder event = registry.eventBuilder.build(this.eventType, this.reason, this.properties);
        registry.eventAddressMapper.getClass();
        Attributes convert = EventAddressMapper.convert(address);
        ResultPair submission = new ResultPair(event, convert);
        // This replaces any submission already pending, so only the latest one survives.
        this.context.lazySource.pending.set(submission);
        return Unit.INSTANCE;
    }
}
