package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class NamedItems implements ValueHolder {
    public final String name;
    public final List<StringTriple> items;

    public NamedItems(String name, ArrayList items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final Object getValue() {
        return items;
    }

    @Override
    public final String getTag() {
        return name;
    }

    @Override
    public final void setCallback(PayloadData payload) {
    	payload.hitList = items;
    }
}
