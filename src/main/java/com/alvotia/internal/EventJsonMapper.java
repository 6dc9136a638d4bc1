package com.alvotia.internal;

import java.util.Locale;

import org.json.JSONObject;

public final class EventJsonMapper {

    public static final String keyType = PayloadCipher.decryptToString(new byte[]{});


    public static final String keyValue = PayloadCipher.decryptToString(new byte[]{});


    public static final String keyTime = PayloadCipher.decryptToString(new byte[]{});


    public static final String keyCount = PayloadCipher.decryptToString(new byte[]{});


    public static final String keyFlags = PayloadCipher.decryptToString(new byte[]{});


    public static final String keyExtra = PayloadCipher.decryptToString(new byte[]{});


    public static final String keyTag = PayloadCipher.decryptToString(new byte[]{});



    public static JSONObject toJson(CellInfoRecord ee) {
        try {
            JSONObject output = new JSONObject();
            output.put(EventJsonMapper.keyType, ee.cellType.name().toLowerCase(Locale.US));
            output.put(EventJsonMapper.keyValue, ee.cellId);
            output.put(EventJsonMapper.keyTime, ee.locationCode);
            output.put(EventJsonMapper.keyCount, ee.signalDbm);
            output.put(EventJsonMapper.keyFlags, ee.timestampMillis);
            final String extra = ee.mccText;
            if (extra != null) {
                output.put(EventJsonMapper.keyExtra, extra);
            }
            final String tag = ee.mncText;
            if (tag != null) {
                output.put(EventJsonMapper.keyTag, tag);
            }
            return output;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
