package com.alvotia.internal;

public final class EventComponent implements Collector<Triple> {
    public final ResultDispatcher service;

    public final JsonCodec<Triple> converter;
    
    public final AlwaysEqualComparator<Triple> buffer;

    public EventComponent(ResultDispatcher service) {
        this.service = service;
        
        converter = new JsonCodec<>(EventSerializer.INSTANCE, EventDeserializer.INSTANCE);
        buffer = new AlwaysEqualComparator<>();
    }

    @Override
    public final Accumulator createStorage() {
        return buffer;
    }

    @Override
    public final Responder getSender() {
        return service;
    }

    @Override
    public final JsonConverter2 getStorage() {
        return converter;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }
}
