package unnamed;

import com.fennenex.cifraclub.activities.NavigationActivity;

/** Members-injection of NavigationActivity; the app graph (DaggerAppComponent) implements it. */
public interface NavigationActivityInjector {
    void inject(NavigationActivity target);
}
