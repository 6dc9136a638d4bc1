/*
 * Base activity that ties dependency injection to its lifecycle: the constructor registers a
 * context-available listener, and that listener calls inject once a context exists. inject takes
 * the generated component from a lazily created ActivityComponentManager and injects this activity
 * as a BaseActivity, at most once per instance. The default view-model factory is wrapped by
 * ViewModelFactories.createForActivity.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fennenex.cifraclubpatrocine.Activities.BaseActivity;

public abstract class BaseInjectActivity extends FragmentActivity implements ComponentProvider {

    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public BaseInjectActivity() {
        registerInjector();
    }

    public final void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the volatile read lets later calls skip the lock, and the second
        // null check under the lock stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // The flag turns repeated context-available callbacks into no-ops after the first
        // injection.
        if (!injected) {
            injected = true;
            ((BaseActivityInjector) generatedComponent()).inject(UnsafeCasts.<BaseActivity>cast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.createForActivity(this, super.getDefaultViewModelProviderFactory());
    }
}
