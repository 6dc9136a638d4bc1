/*
 * Reads eleven public static String fields, whose names ConfigHolder supplies, from the class
 * named by ConfigHolder.classNameSource, and keeps each value in a final field set once in the
 * constructor.
 */
package com.alvotia.internal;

import java.lang.reflect.Field;

public final class ReflectiveConstants {

    public final String lookupValue1;
    public final String lookupValue2;
    public final String lookupValue3;
    public final String lookupValue4;
    public final String lookupValue5;
    public final String lookupValue6;
    public final String lookupValue7;
    public final String lookupValue8;
    public final String lookupValue9;
    public final String lookupValue10;
    public final String lookupValue11;

    /**
     * Any failure, such as a missing class or field, a field that is not static or accessible, or
     * a value that is not a String, yields null instead of an exception, so each lookup value can
     * be null on its own.
     */
    public static String readStaticField(String fieldName) {
        try {
            Class clazz = Class.forName((String) ConfigHolder.classNameSource.getValue());
            Field field = clazz.getField(fieldName);
            Object value = field.get(null);
            return (String)value;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The class is looked up again for every field, one Class.forName call per value.
     */
    public ReflectiveConstants() {
        this.lookupValue1 = readStaticField(ConfigHolder.lookupKey1());
        this.lookupValue2 = readStaticField(ConfigHolder.lookupKey2());
        this.lookupValue3 = readStaticField(ConfigHolder.lookupKey3());
        this.lookupValue4 = readStaticField(ConfigHolder.lookupKey4());
        this.lookupValue5 = readStaticField(ConfigHolder.lookupKey5());
        this.lookupValue6 = readStaticField(ConfigHolder.lookupKey6());
        this.lookupValue7 = readStaticField(ConfigHolder.lookupKey7());
        this.lookupValue8 = readStaticField(ConfigHolder.lookupKey8());
        this.lookupValue9 = readStaticField(ConfigHolder.lookupKey9());
        this.lookupValue10 = readStaticField(ConfigHolder.lookupKey10());
        this.lookupValue11 = readStaticField(ConfigHolder.lookupKey11());
    }
}
