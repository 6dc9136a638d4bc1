package unnamed;

import java.util.Locale;
import java.util.TimeZone;

public class DeviceLocaleInfo implements LocaleProvider {

    @Override
    public String getCountry() {
        return TimeZone.getDefault().getID();
    }

    @Override
    public String getLanguage() {
        // Language code of the default locale at the time of the call.
        return Locale.getDefault().getLanguage();
    }
}
