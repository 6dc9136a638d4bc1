/*
 * Passes every broadcast it receives to a ReceiverHandler, fetched from
 * ReceiverHandler.getInstance() on the first broadcast and reused for later ones; onReceive is
 * final, so subclasses cannot change this path.
 */
package com.nornera.android.engagement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nornera.android.core.annotations.ApiAccess;

@ApiAccess
public class InLocoEngagementReceiver extends BroadcastReceiver
{

    public ReceiverHandler receiverHandler;

    @Override
    final public void onReceive(Context context, Intent intent)
    {
        if (receiverHandler == null)
        {
            receiverHandler = ReceiverHandler.getInstance();
        }

        receiverHandler.handle(context, intent);
    }
}
