/*
 * Adapts Boolean values to and from strings for the JsonConverter2 interface. It delegates to the
 * shared Formatter and Parser singletons, so null maps to null in both directions.
 */
package com.alvotia.internal;

public final class BooleanStringConverter implements JsonConverter2 {

    public final BooleanStringConverter$Formatter formatter;
    public final BooleanStringConverter$Parser parser;

    public BooleanStringConverter() {
        this.formatter = BooleanStringConverter$Formatter.INSTANCE;
        this.parser = BooleanStringConverter$Parser.INSTANCE;
    }

    @Override
    public final String format(Object value) {
        // An argument that is not a Boolean fails here with ClassCastException.
        Boolean flag = (Boolean) value;
        return (String) formatter.invoke(flag);
    }

    @Override
    public final Object fromJson(String text) {
        return (Boolean) parser.invoke(text);
    }
}
