package com.alvotia.internal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.location.Geocoder;

import java.util.Locale;

public final class GeocoderFactory extends Lambda implements Function0 {
    public final ContextHolder context;

    public GeocoderFactory(ContextHolder contextHolder) {
        super(0);
        this.context = contextHolder;
    }

    @Override
    public final Object invoke() {
        // Returns null when the platform has no geocoder backend. When one exists, results use the
        // English locale whatever the device setting is.
        if (Geocoder.isPresent()) {
            return new Geocoder(this.context.context, Locale.ENGLISH);
        }
        return null;
    }
}
