/*
 * Singleton one-argument function that turns a Boolean into its "true" or "false" text and passes
 * null through as null. BooleanStringConverter uses it for its format direction.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanStringConverter$Formatter extends Lambda implements Function1 {

    public static final BooleanStringConverter$Formatter INSTANCE =
            new BooleanStringConverter$Formatter();

    public BooleanStringConverter$Formatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        Boolean b = (Boolean) value;
        return b != null ? b.toString() : null;
    }
}
