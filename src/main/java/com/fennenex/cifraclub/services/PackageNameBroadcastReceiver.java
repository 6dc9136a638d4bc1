/*
 * Records which app the user picked from a chooser by logging the chosen component's package name
 * together with the artist and song URL extras. It does nothing for a null intent, for missing
 * extras or below API level 22 (LOLLIPOP_MR1), the level at which EXTRA_CHOSEN_COMPONENT was
 * added.
 */
package com.fennenex.cifraclub.services;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.Analytics;

public class PackageNameBroadcastReceiver extends BroadcastReceiver {
    public PackageNameBroadcastReceiver() {
        super();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getExtras() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            return;
        }

        ComponentName chosenComponent = intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        if (chosenComponent != null) {
            String vagalumeUrl = intent.getExtras().getString("artist_url");
            String cifraUrl = intent.getExtras().getString("song_url");

            Analytics.logChosenComponent(
                    vagalumeUrl,
                    cifraUrl,
                    chosenComponent.getPackageName()
            );
        }
    }
}
