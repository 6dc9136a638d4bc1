/*
 * Singleton one-argument function that reads text back into a Boolean for BooleanStringConverter,
 * and returns null for a null input.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanStringConverter$Parser extends Lambda implements Function1 {

    public static final BooleanStringConverter$Parser INSTANCE =
            new BooleanStringConverter$Parser();

    public BooleanStringConverter$Parser() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        String input = (String) value;
        if (input == null) return null;
        // Boolean.parseBoolean accepts "true" in any letter case, so "TRUE" gives true and every
        // other string gives false.
        return Boolean.valueOf(Boolean.parseBoolean(input));
    }
}
