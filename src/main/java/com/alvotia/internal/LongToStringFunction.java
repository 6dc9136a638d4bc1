/*
 * Single-argument function that renders a Long as text, shared through INSTANCE.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongToStringFunction extends Lambda implements Function1 {

    public static final LongToStringFunction INSTANCE = new LongToStringFunction();

    public LongToStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // This resolves to String.valueOf(Object), so a null input yields the text "null".
        return String.valueOf((Long) obj);
    }
}
