package com.alvotia.internal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.Arrays;

public final class HexByteFormatter extends Lambda implements Function1 {

    public static final HexByteFormatter INSTANCE;

    static {
        INSTANCE = new HexByteFormatter();
    }

    public HexByteFormatter() {
        super(1);
    }

    /**
     * Narrows to the low byte, then prints two lowercase hex digits. For example, 16 gives "10",
     * while 255 and -1 both give "ff", and 256 gives "00".
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Byte b = Byte.valueOf(((Number) obj).byteValue());
        return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
    }
}
