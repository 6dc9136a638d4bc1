package unnamed;

import com.fennenex.cifraclub.activities.LaunchActivity;

/** Members-injection of LaunchActivity; the app graph (DaggerAppComponent) implements it. */
public interface LaunchActivityInjector {
    void inject(LaunchActivity target);
}
