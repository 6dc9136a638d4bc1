package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;

public final class EntryGroup implements ValueHolder {
    public final List<CellInfoRecord> items;
    public final String name;

    public EntryGroup(String name, ArrayList<CellInfoRecord> items) {
        this.name = name;
        this.items = items;
    }

    @Override
    public final Object getValue() {
        return this.items;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void setCallback(PayloadData cell) {
        cell.signalList = this.items;
    }
}
