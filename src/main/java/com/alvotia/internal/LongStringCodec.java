/*
 * Encodes Long values as decimal text and decodes text back to Long by delegating to the two
 * shared function singletons.
 */
package com.alvotia.internal;

public final class LongStringCodec implements JsonConverter2 {

    public final LongToStringFunction toStringFunction = LongToStringFunction.INSTANCE;

    public final StringToLongFunction toLongFunction = StringToLongFunction.INSTANCE;

    @Override
    public final Object decode(String text) {
        // Null or non-numeric text decodes to null rather than throwing.
        return (Long) this.toLongFunction.invoke(text);
    }

    @Override
    public final String encode(Object obj) {
        return (String) this.toStringFunction.invoke((Long) obj);
    }
}
