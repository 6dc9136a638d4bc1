package com.alvotia.internal;

public final class GcBinding implements ValueHolder {
    public final String name;
    public final ProfileFields gc;

    public GcBinding(String name, ProfileFields geoInfoProvider) {
        this.name = name;
        this.gc = geoInfoProvider;
    }

    @Override
    public final Object getValue() {
        return this.gc;
    }

    @Override
    public final String getTag() {
        return this.name;
    }

    @Override
    public final void setCallback(PayloadData payloadDataBuilder) {
        payloadDataBuilder.geoInfo = this.gc;
    }
}
