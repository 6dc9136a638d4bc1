package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class ItemListAttribute implements ValueHolder {
    public final String name;
    public final List<StringPair> items;

    public ItemListAttribute(final String name, final ArrayList items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final Object getValue() {
        return this.items;
    }

    @Override
    public final void setCallback(final PayloadData data) {
        data.eventList = this.items;
    }

    @Override
    public final String getTag() {
        return this.name;
    }
}
