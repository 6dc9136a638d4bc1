/*
 * Builds the providers that produce a ContentHolder from a PerfModule and holds them. A
 * ComponentBuilder must receive a non-null module before build. The constructor then runs
 * initialize, which creates seven providers from the module, passes them to ContentHolderFactory
 * and wraps the result in ScopedProvider. getValue reads only that last provider.
 */
package unnamed;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;
import dagger.internal.Preconditions;

public final class PerfComponent implements ResultProvider {
    public Provider2<TraceSampler> traceSamplerProvider;
    public Provider2<LazyProvider2<TraceMetric>> lazyMetricProvider;
    public Provider2<AppStateMonitor> cacheProvider;
    public Provider2<LazyProvider2<TransportFactory>> metricProvider;
    public Provider2<RemoteConfigManager> remoteConfigProvider;
    public Provider2<Clock2> configProvider;
    public Provider2<SessionManager> sessionManagerProvider;
    public Provider2<ContentHolder> monitorProvider;

    public static ComponentBuilder builder() {
        return new ComponentBuilder();
    }

    @Override
    public ContentHolder getValue() {
        // Assumes initialize has run, which the public constructor does before returning.
        return monitorProvider.get();
    }

    public final void initialize(PerfModule module) {
        traceSamplerProvider = CacheModuleFactory.create(module);
        lazyMetricProvider = RemoteConfigFactory.create(module);
        cacheProvider = ConfigFactory.create(module);
        metricProvider = LoggerFactory.create(module);
        remoteConfigProvider = RemoteConfigManagerFactory.create(module);
        configProvider = SessionFactory.create(module);
        // The session manager provider is stored in its field and is also passed, cast to
        // SessionManagerFactory, as the last argument to ContentHolderFactory.create.
        SessionManagerFactory sessionManagerFactory = (SessionManagerFactory) (sessionManagerProvider = SessionManagerFactory.create(module));
        monitorProvider = ScopedProvider.of(ContentHolderFactory.create(traceSamplerProvider, lazyMetricProvider, cacheProvider, metricProvider, remoteConfigProvider, configProvider, sessionManagerFactory));
    }

    public final static class ComponentBuilder {
        public PerfModule module;

        public ResultProvider build() {
            // Fails when setModule was never called, because module is then still null.
            Preconditions.checkBuilderRequirement(module, PerfModule.class);
            return new PerfComponent(module);
        }

        public ComponentBuilder setModule(PerfModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    public PerfComponent(PerfModule module) {
        initialize(module);
    }
}
