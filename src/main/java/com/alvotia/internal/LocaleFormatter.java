/*
 * Formats a Locale as language, a hyphen and country, e.g. en and US give "en-US"; with an empty
 * country only the language is returned, e.g. "en".
 */
package com.alvotia.internal;

import java.util.Locale;

public final class LocaleFormatter implements Encoder<Locale, String> {

    public static String format(Locale input) {
        String lang = input.getLanguage();
        String country = input.getCountry();
        String separator = country != null && country.length() != 0 ? "-" : "";
        String countryPart = input.getCountry();
        return lang + separator + countryPart;
    }
}
