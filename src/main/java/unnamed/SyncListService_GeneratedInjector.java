package unnamed;

import com.fennenex.cifraclub.services.SyncListService;

/** Members-injection of SyncListService; the app graph (DaggerAppComponent) implements it. */
public interface SyncListService_GeneratedInjector {
    void injectSyncListService(SyncListService target);
}
