/*
 * Immutable consent outcome made by ConsentStatusBuilder. build decides whether ads are allowed
 * and copies the builder's debug geography into the result, so later changes to the builder leave
 * a built status unchanged.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.consent_sdk.zzcl;
import com.google.android.gms.internal.consent_sdk.zzct;

import java.util.ArrayList;
import java.util.List;

public class ConsentStatus {
    public final boolean adsAllowed;
    public final int debugGeography;

    public static class ConsentStatusBuilder {
        public final Context appContext;
        public final List testDeviceIds = new ArrayList();
        public int debugGeography = 0;
        public boolean forceConsent = false;

        public ConsentStatusBuilder(@RecentlyNonNull Context context) {
            // Only the application context is kept, so the builder holds no reference to a
            // shorter-lived context such as an Activity.
            this.appContext = context.getApplicationContext();
        }

        public static int getDebugGeography(ConsentStatusBuilder builder) {
            return builder.debugGeography;
        }

        @RecentlyNonNull
        public ConsentStatus build() {
            // Ads are allowed when zzct.zza(true) returns true, when testDeviceIds contains the
            // value zzcl.zza gives for the context, or when forceConsent is set; evaluation stops
            // at the first true.
            return new ConsentStatus(zzct.zza(true) || this.testDeviceIds.contains(zzcl.zza(this.appContext)) || this.forceConsent, this, null);
        }
    }

    public ConsentStatus(boolean adsAllowed, ConsentStatusBuilder builder, ConsentAccessMarker marker) {
        this.adsAllowed = adsAllowed;
        this.debugGeography = ConsentStatusBuilder.getDebugGeography(builder);
    }

    public int getDebugGeography() {
        return this.debugGeography;
    }

    public boolean isAdsAllowed() {
        return this.adsAllowed;
    }
}
