package tv.melsadex.sdk.android.engine.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import unnamed.Logger;

/**
 * Holds the view group in which the ad should be placed.
 *
 * The container can be set either from a view or from a view id resolved in the activity window.
 * It is only used while it is enabled.
 */
public class AdContainer {

    /**
     * Starts disabled, so getContainerView returns null until setContainerView, setContextWithId
     * or enable is called.
     */
    public boolean enabled = false;

    @Nullable
    public WeakReference<ViewGroup> containerRef;
    public WeakReference<Context> contextRef;
    @IdRes
    public int containerId;

    /**
     * Set the container view and enable the container.
     * @param view the view that will be used
     */
    public void setContainerView(ViewGroup view) {
        this.enabled = true;
        this.containerRef = new WeakReference<>(view);
    }

    /**
     * Enable the ad container
     */
    public void enable() {
        this.enabled = true;
    }

    /**
     * Returns the container view, from the view reference if set, otherwise from the id, or null if disabled.
     */
    @Nullable
    public ViewGroup getContainerView() {
        if (!this.enabled) {
            return null;
        }

        // A view reference always wins over the id; once set, a collected view gives null and the
        // id is not tried.
        if (this.containerRef != null) {
            return this.containerRef.get();
        } else if (this.contextRef != null) {
            Context context = contextRef.get();
            // Only an Activity has a window to search; any other context is logged and yields
            // null.
            if (context instanceof Activity) {
                try {
                    return findContainerView((Activity) context, this.containerId);
                } catch (Exception e) {
                    Logger.warn("AdContainer", "AdContainer findView failed, stacktrace below");
                    e.printStackTrace();
                }
            } else {
                Logger.warn("AdContainer", "Unable to get the AdContainer view from the id, context is not an activity");
            }
        }

        return null;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Initialize the container from its id and enable it.
     * @param activity where the ad will be displayed
     * @param containerId the id of the container view
     */
    @Deprecated
    public void setContextWithId(Context activity, @IdRes int containerId) {
        this.enabled = true;
        this.contextRef = new WeakReference<>(activity);
        this.containerId = containerId;
    }

    /**
     * Disable the container
     */
    public void disable() {
        // Keeps the stored reference and id, so a later enable() restores the same container.
        this.enabled = false;
    }

    @Nullable
    public final ViewGroup findContainerView(Activity activity, @IdRes int containerId) {
        // Searches from the window root, so the id may sit anywhere in the activity's hierarchy.
        View found = activity.getWindow().getDecorView().getRootView().findViewById(containerId);
        if (found instanceof ViewGroup) {
            return (ViewGroup) found;
        }

        // Separates a wrong view type from a missing id in the logs; both return null.
        if (found != null) {
            Logger.warn("AdContainer", "AdContainer view is not a ViewGroup, you may want to change that.");
        } else {
            Logger.error("AdContainer", "AdContainer view not found, is the id present?");
        }

        return null;
    }
}
