/*
 * Factory that builds a new ContextDependency on every get, drawing a Context and a Dependency
 * from its two providers each time; it caches no instance.
 */
package unnamed;

import android.content.Context;

public final class ContextDependencyFactory implements Factory<ContextDependency> {
    public final Provider2<Context> contextProvider;
    public final Provider2<Dependency> dependencyProvider;

    public ContextDependencyFactory(Provider2<Context> contextProvider, Provider2<Dependency> dependencyProvider) {
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    public static ContextDependencyFactory create(Provider2<Context> contextProvider, Provider2<Dependency> dependencyProvider) {
        return new ContextDependencyFactory(contextProvider, dependencyProvider);
    }

    @Override
    public ContextDependency get() {
        return newInstance(this.contextProvider.get(), this.dependencyProvider.get());
    }

    public static ContextDependency newInstance(Context context, Object dependency) {
        // The dependency arrives as Object and is cast, so anything that is not a Dependency fails
        // here with ClassCastException.
        return new ContextDependency(context, (Dependency) dependency);
    }
}
