/*
 * Callback for config metrics updates and for named flag changes.
 */
package com.alvotia.internal;

public interface Listener2 {
   void onConfigChanged(DeviceMetrics metrics);

   void onFlagChanged(String flag, boolean enabled);
}
