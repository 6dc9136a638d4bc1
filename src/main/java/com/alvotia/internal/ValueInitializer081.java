package com.alvotia.internal;

import kotlin.jvm.functions.Function0;

/** One of the SDK's hidden strings (see StringRegistry): reading it fails. */
public final class ValueInitializer081 {
    public static final Function0<String> INSTANCE = StringRegistry.HIDDEN;
}
