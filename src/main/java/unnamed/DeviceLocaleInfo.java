/*
 * Reports the country and language of the JVM default Locale, read anew on each call, so a later
 * locale change shows on the next call.
 */
package unnamed;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceLocaleInfo implements LocaleProvider {

    @Override
    public String getCountry() {
        return Locale.getDefault().getCountry();
    }

    @Override
    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
