/* Stand-in for MoPub's LifecycleListener (the MoPub SDK is not served): an adapter's activity lifecycle hooks. */
package com.mopub.common;

public interface LifecycleListener {
}
