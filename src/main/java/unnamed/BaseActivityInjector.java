package unnamed;

import com.fennenex.cifraclub.activities.BaseActivity;

/** Members-injection of BaseActivity; the app graph (DaggerAppComponent) implements it. */
public interface BaseActivityInjector {
    void inject(BaseActivity target);
}
