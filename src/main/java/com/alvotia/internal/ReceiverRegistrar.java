/*
 * Registers broadcast receivers across API levels. From Android 13 on, it marks them not exported,
 * because the platform there requires an explicit export choice.
 */
package com.alvotia.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

public final class ReceiverRegistrar {
    public static Intent register(Context context, IntentFilter intentFilter) {
        // Passing a null receiver registers nothing and only returns the current sticky broadcast
        // that matches the filter, or null if there is none.
        return register(context, null, intentFilter, null);
    }

    public static final Intent register(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, Handler handler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // 4 is Context.RECEIVER_NOT_EXPORTED
            return context.registerReceiver(broadcastReceiver, intentFilter, null, handler, Context.RECEIVER_NOT_EXPORTED);
        }
        // Below API 33 no export flag is passed.
        return context.registerReceiver(broadcastReceiver, intentFilter, null, handler);
    }
}
