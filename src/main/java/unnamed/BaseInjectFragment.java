/*
 * Base dialog fragment that injects itself through a lazily created FragmentComponentManager and
 * exposes a context wrapper built by that manager. Both onAttach overloads first ensure the
 * wrapper exists and then call inject, whose flag limits injection to one per instance. The
 * generated component is cast to WatchAdDialogComponent and this fragment is passed to it as a
 * WatchAdDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseInjectFragment extends BaseDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContextWrapper;
    /**
     * Holds the Hilt flag read from the base context in ensureContext; when true, getContext keeps
     * returning the wrapper after the base context is gone.
     */
    public boolean contextWrapperReady;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final FragmentComponentManager getComponentManager() {
        // Same double-checked locking as the activity: a volatile read first, then a re-check
        // under componentLock so only one manager is ever created.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final void ensureContext() {
        // The wrapper and the flag are set only on the first call; later calls from getContext and
        // both onAttach overloads reuse them.
        if (componentContextWrapper == null) {
            componentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapperReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((WatchAdDialogComponent) generatedComponent())
                    .inject(UnsafeCasts.<WatchAdDialog>unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Example: after detach super.getContext() is null; with the flag false this returns null,
        // with it true the existing wrapper is returned.
        if (super.getContext() == null && !contextWrapperReady) {
            return null;
        }
        ensureContext();
        return componentContextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper around the base inflater, so views it inflates get
        // the wrapped context.
        return baseInflater.cloneInContext(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    // Generated component

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists it must belong to this same activity; attaching to a
        // different activity fails the check.
        Preconditions.checkState(
                componentContextWrapper == null
                        || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both onAttach overloads call inject; the injected flag makes any later call a no-op.
        inject();
    }
}
