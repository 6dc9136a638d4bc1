package unnamed;

import com.fennenex.cifraclub.CifraClubApp;

/** Members-injection of CifraClubApp; the app graph (DaggerAppComponent) implements it. */
public interface AppInjector {
    void inject(CifraClubApp target);
}
