/*
 * A single shared, stateless function that maps an EventType to its enum constant name; any other
 * argument type fails the cast.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EnumNameMapper extends Lambda implements Function1 {

    public static final EnumNameMapper instance = new EnumNameMapper();

    public EnumNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((EventType) obj).name();
    }
}
