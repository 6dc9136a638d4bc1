/* Stand-in for MoPub's MoPubErrorCode (the MoPub SDK is not served): the codes the adapters report. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    ADAPTER_CONFIGURATION_ERROR, NETWORK_NO_FILL, NO_CONNECTION, VIDEO_PLAYBACK_ERROR, UNSPECIFIED
}
