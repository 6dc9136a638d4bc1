package unnamed;

import com.fennenex.cifraclub.presentation.screens.contrib.ContribActivity;

/** Members-injection of ContribActivity; the app graph (DaggerAppComponent) implements it. */
public interface ContribInjector {
    void injectContribActivity(ContribActivity target);
}
