/*
 * Builds an AdConfig from a mute flag, an optional Bundle and optional native ad options, passing
 * the bundle values and a remapped AdChoices placement into the config.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vungle.warren.AdConfig;

public final class AdConfigFactory {
    public static AdConfig createAdConfig(Bundle bundle, NativeAdOptions nativeAdOptions, boolean startMuted) {
        AdConfig adConfig = createBaseAdConfig(bundle, startMuted);
        // Null options count as placement 1, which maps to 1.
        adConfig.h(adPositionForVungle(nativeAdOptions == null ? 1 : nativeAdOptions.getAdChoicesPlacement()));
        return adConfig;
    }

    public static AdConfig createBaseAdConfig(Bundle bundle, boolean startMuted) {
        AdConfig adConfig = new AdConfig();
        adConfig.d(startMuted);
        if (bundle != null) {
            // d is called again with the bundle's startMuted value, falling back to the argument when the
            // key is absent.
            adConfig.d(bundle.getBoolean("startMuted", startMuted));
            // An absent key gives 0 here and 2 for the orientation below.
            adConfig.j(bundle.getInt("ordinalViewCount", 0));
            adConfig.i(bundle.getInt("adOrientation", 2));
        }
        return adConfig;
    }

    private static int adPositionForVungle(int adChoicesPlacement) {
        // Maps placement 0 to 0, 2 to 3 and 3 to 2, and any other value, including 1, to 1; for
        // example, placement 2 yields 3.
        return adChoicesPlacement != 0 ? adChoicesPlacement != 2 ? adChoicesPlacement != 3 ? 1 : 2 : 3 : 0;
    }
}
