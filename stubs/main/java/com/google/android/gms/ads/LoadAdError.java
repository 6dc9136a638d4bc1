/* Stand-in for the newer Mobile Ads API's LoadAdError (not in the served 19.0.1). */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** A stand-in answer has no mediation response behind it. */
    public ResponseInfo getResponseInfo() {
        return null;
    }
}
