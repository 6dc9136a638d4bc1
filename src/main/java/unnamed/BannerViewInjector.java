package unnamed;

import com.fennenex.cifraclubads.presentation.BannerView;

/** Members-injection of BannerView; the app graph (DaggerAppComponent) implements it. */
public interface BannerViewInjector {
    void inject(BannerView target);
}
