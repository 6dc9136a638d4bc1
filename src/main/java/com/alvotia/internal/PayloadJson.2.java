package com.alvotia.internal;

import kotlin.text.StringsKt;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadJson {
    public static final String KEY_FIRST_DOUBLE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SECOND_DOUBLE = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIRST_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SECOND_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_THIRD_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FOURTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_FIFTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SIXTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_SEVENTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_EIGHTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_NINTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_TENTH_STRING = PayloadCipher.decryptToString(new byte[]{});

    public static final String KEY_LOCALE = PayloadCipher.decryptToString(new byte[]{});

    public static final JSONObject toJson(Attributes attributes) throws JSONException {
        JSONObject json = new JSONObject();

        Double latitude = attributes.latitude;
        if (latitude != null) json.put(KEY_FIRST_DOUBLE, latitude.doubleValue());

        Double longitude = attributes.longitude;
        if (longitude != null) json.put(KEY_SECOND_DOUBLE, longitude.doubleValue());

        String name = attributes.name;
        if (name != null) json.put(KEY_FIRST_STRING, name);

        String address = attributes.address;
        if (address != null) json.put(KEY_SECOND_STRING, address);

        String city = attributes.city;
        if (city != null) json.put(KEY_THIRD_STRING, city);

        String state = attributes.state;
        if (state != null) json.put(KEY_FOURTH_STRING, state);

        String zipCode = attributes.zipCode;
        if (zipCode != null) json.put(KEY_FIFTH_STRING, zipCode);

        String country = attributes.country;
        if (country != null) json.put(KEY_SIXTH_STRING, country);

        String street = attributes.street;
        if (street != null) json.put(KEY_SEVENTH_STRING, street);

        String neighborhood = attributes.neighborhood;
        if (neighborhood != null) json.put(KEY_EIGHTH_STRING, neighborhood);

        String complement = attributes.complement;
        if (complement != null) json.put(KEY_NINTH_STRING, complement);

        String description = attributes.description;
        if (description != null) json.put(KEY_TENTH_STRING, description);

        Locale locale = attributes.locale;
        if (locale != null) {
            String formatted = LocaleFormatter.formatLocale(locale);
            json.put(KEY_LOCALE, formatted);
        }

        return json;
    }

    public static final Attributes fromJson(JSONObject json) throws JSONException {
        Double longitude = null;
        Double latitude = json.isNull(KEY_FIRST_DOUBLE) ? null : Double.valueOf(json.getDouble(KEY_FIRST_DOUBLE));
        if (!json.isNull(KEY_SECOND_DOUBLE)) {
            longitude = Double.valueOf(json.getDouble(KEY_SECOND_DOUBLE));
        }
        String name = json.isNull(KEY_FIRST_STRING) ? null : json.getString(KEY_FIRST_STRING);
        String address = json.isNull(KEY_SECOND_STRING) ? null : json.getString(KEY_SECOND_STRING);
        String city = json.isNull(KEY_THIRD_STRING) ? null : json.getString(KEY_THIRD_STRING);
        String state = json.isNull(KEY_FOURTH_STRING) ? null : json.getString(KEY_FOURTH_STRING);
        String zipCode = json.isNull(KEY_FIFTH_STRING) ? null : json.getString(KEY_FIFTH_STRING);
        String country = json.isNull(KEY_SIXTH_STRING) ? null : json.getString(KEY_SIXTH_STRING);
        String street = json.isNull(KEY_SEVENTH_STRING) ? null : json.getString(KEY_SEVENTH_STRING);
        String neighborhood = json.isNull(KEY_EIGHTH_STRING) ? null : json.getString(KEY_EIGHTH_STRING);
        String complement = json.isNull(KEY_NINTH_STRING) ? null : json.getString(KEY_NINTH_STRING);
        String description = json.isNull(KEY_TENTH_STRING) ? null : json.getString(KEY_TENTH_STRING);
        Locale locale = null;
        if (!json.isNull(KEY_LOCALE)) {
            String localeTag = json.getString(KEY_LOCALE);
            // A tag with a dash is split once into language and country
            if (StringsKt.contains$default(localeTag, "-", false, 2, null)) {
                List<String> parts = StringsKt.split$default(localeTag, new String[]{"-"}, false, 2, 2, null);
                locale = new Locale(parts.get(0), parts.get(1));
            } else {
                locale = new Locale(localeTag);
            }
        }
        return new Attributes(latitude, longitude, name, address, city, state, zipCode, country, street, neighborhood, complement, description, locale);
    }
}
