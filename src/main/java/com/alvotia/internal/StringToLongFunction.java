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
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Null input returns null straight away and never reaches the conversion call.
        return str != null ? StringsKt.toLongOrNull(str) : null;
    }
}
