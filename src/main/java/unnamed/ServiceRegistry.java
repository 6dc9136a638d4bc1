/*
 * Looks up services through providers returned by getProvider and getSetProvider, casting each
 * provider's value to the requested type.
 */
package unnamed;

import java.util.Set;

public abstract class ServiceRegistry implements ServiceContainer {
    public ServiceRegistry() {
    }

    @Override
    public <T> T getService(Class<T> serviceType) {
        LazyProvider2 provider = getProvider(serviceType);
        // A type with no provider yields null rather than an exception.
        return provider == null ? null : (T) provider.get();
    }

    @Override
    public <T> Set<T> getServices(Class<T> serviceType) {
        return (Set<T>) (getSetProvider(serviceType).get());
    }
}
