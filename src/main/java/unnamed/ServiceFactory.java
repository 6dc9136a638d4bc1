/*
 * Builds a new Service on each get call from four providers.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider {

    /**
     * Each provider is stored as given and is not called until get.
     */
    public final Provider<InputModel> repositoryProvider;
    public final Provider<DataSource> dataSourceProvider;
    public final Provider<LaplaceScorer> storageProvider;
    public final Provider<Executor> executorProvider;

    public ServiceFactory(Provider<InputModel> repositoryProvider,
                          Provider<DataSource> dataSourceProvider,
                          Provider<LaplaceScorer> storageProvider,
                          Provider<Executor> executorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.storageProvider = storageProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // The repository and storage providers are called now; the data source and executor
        // providers are passed through DoubleCheck.lazy instead of being called here.
        return new Service(repositoryProvider.get(),
                DoubleCheck.lazy(dataSourceProvider),
                storageProvider.get(),
                DoubleCheck.lazy(executorProvider));
    }
}
