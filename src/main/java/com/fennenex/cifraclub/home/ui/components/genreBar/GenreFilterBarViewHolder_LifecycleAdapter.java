/*
 * Lifecycle adapter that forwards only ON_RESUME to the wrapped view holder's onResume and ignores
 * every other event.
 */
package com.fennenex.cifraclub.home.ui.components.genreBar;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class GenreFilterBarViewHolder_LifecycleAdapter implements GeneratedAdapter {
    public final GenreFilterBarViewHolder viewHolder;

    public GenreFilterBarViewHolder_LifecycleAdapter(GenreFilterBarViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        final boolean hasLogger = logger != null;
        // The pass made for ON_ANY observers is skipped, since nothing here listens for every
        // event.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger, onResume runs only if approveCall("onResume", 1) returns true;
            // without one it always runs.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                viewHolder.onResume();
            }
        }
    }
}
