package unnamed;

import android.os.Bundle;

import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.vungle.warren.AdConfig;

public final class AdConfigFactory {
    public static AdConfig createAdConfig(Bundle bundle, NativeAdOptions nativeAdOptions, boolean z) {
        AdConfig createBaseAdConfig = createBaseAdConfig(bundle, z);
        // A null options object is treated as placement 1, which the mapping below also turns into
        // 1.
        createBaseAdConfig.h(adPositionForVungle(nativeAdOptions == null ? 1 : nativeAdOptions.getAdChoicesPlacement()));
        return createBaseAdConfig;
    }

    public static AdConfig createBaseAdConfig(Bundle bundle, boolean z) {
        AdConfig adConfig = new AdConfig();
        adConfig.d(z);
        if (bundle != null) {
            // d is called again with the bundle's startMuted value, which falls back to z when the
            // key is absent.
            adConfig.d(bundle.getBoolean("startMuted", z));
            adConfig.j(bundle.getInt("ordinalViewCount", 0));
            adConfig.i(bundle.getInt("adOrientation", 2));
        }
        return adConfig;
    }

    private static int adPositionForVungle(int i) {
        // Placement 0 stays 0, 2 becomes 3 and 3 becomes 2; every other value, including 1,
        // becomes 1.
        return i != 0 ? i != 2 ? i != 3 ? 1 : 2 : 3 : 0;
    }
}
