package com.nornera.android.ads;

import com.nornera.android.core.annotations.ApiAccess;

/** Why an ad could not be loaded or shown. */
@ApiAccess
public enum AdError
{
    INTERNAL_ERROR, INVALID_REQUEST, INVALID_SDK_VERSION, INVALID_RESOURCE, NETWORK_ERROR, NO_FILL
}
