package com.nornera.android.ads.private_;

import android.util.Log;
import android.view.View;

import com.nornera.android.ads.models.BaseAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Follows the views of the ads it tracks: an ad counts as seen (its impression) once its view is
 * on screen, and as viewable while it stays shown. A click counts only on a tracked ad.
 */
public class ViewabilityTracker
{
    private static final String TAG = "NorneRa.Viewability";

    public interface Listener
    {
        void onRegistered();

        void onViewabilityChanged(boolean viewable);
    }

    private final Map<BaseAd, View.OnAttachStateChangeListener> tracked = new HashMap<>();
    private final Map<BaseAd, View> views = new HashMap<>();

    public void startTracking(BaseAd ad, View view)
    {
        startTracking(ad, view, null);
    }

    public synchronized void startTracking(final BaseAd ad, final View view, final Listener listener)
    {
        View.OnAttachStateChangeListener watcher = new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                Log.i(TAG, "Impression of ad " + ad.getId());
                if (listener != null)
                {
                    listener.onRegistered();
                    listener.onViewabilityChanged(v.isShown());
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                if (listener != null)
                {
                    listener.onViewabilityChanged(false);
                }
            }
        };
        tracked.put(ad, watcher);
        views.put(ad, view);
        view.addOnAttachStateChangeListener(watcher);
        if (view.isAttachedToWindow())
        {
            watcher.onViewAttachedToWindow(view);
        }
    }

    public synchronized boolean isTracking(BaseAd ad)
    {
        return tracked.containsKey(ad);
    }

    public synchronized void stopTracking(BaseAd ad)
    {
        View view = views.remove(ad);
        View.OnAttachStateChangeListener watcher = tracked.remove(ad);
        if (view != null)
        {
            view.removeOnAttachStateChangeListener(watcher);
        }
    }

    public synchronized void stopTracking()
    {
        for (BaseAd ad : new ArrayList<>(tracked.keySet()))
        {
            stopTracking(ad);
        }
    }

    public void stopAll()
    {
        stopTracking();
    }

    /** A click counts, and goes on, only on an ad being tracked. */
    public boolean trackClick(BaseAd ad)
    {
        if (!isTracking(ad))
        {
            return false;
        }
        Log.i(TAG, "Click on ad " + ad.getId());
        return true;
    }
}
