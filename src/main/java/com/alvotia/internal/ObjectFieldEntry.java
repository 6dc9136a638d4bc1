package com.alvotia.internal;

/**
 * A {@link ValueHolder} that writes a {@link QueryResult} value into the
 * key info of a {@link PayloadData}.
 */
public final class ObjectFieldEntry implements ValueHolder{
    public final String name;
    public final QueryResult value;

    public ObjectFieldEntry(String name, QueryResult value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final String getTag() {
        return name;
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void setCallback(PayloadData data) {
        data.keyInfo = value;
    }
}
