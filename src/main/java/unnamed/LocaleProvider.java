/*
 * Supplies a country string and a language string.
 */
package unnamed;

public interface LocaleProvider {
    String getCountry();

    String getLanguage();
}
