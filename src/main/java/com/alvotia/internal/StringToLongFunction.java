/*
 * Single-argument function that parses text as a Long, shared through INSTANCE.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class StringToLongFunction extends Lambda implements Function1 {

    public static final StringToLongFunction INSTANCE = new StringToLongFunction();

    public StringToLongFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object input) {
        String text = (String) input;
        // For example, "42" gives 42, while null, "" or "4x" give null instead of throwing.
        return text != null ? StringsKt.toLongOrNull(text) : null;
    }
}
