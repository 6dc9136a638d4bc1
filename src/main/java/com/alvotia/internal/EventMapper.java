package com.alvotia.internal;

public final class EventMapper implements JsonConverter {
    public EventMapper() {
    }

    @Override
    public final Object convert(Object obj) {
        // Only cellId, locationCode, mccText and mncText go into the key; other record fields are
        // dropped.
        CellInfoRecord record = (CellInfoRecord) obj;

        RangeKey key = new RangeKey(record.cellId, record.locationCode, record.mccText, record.mncText);
        return key;
    }
}
