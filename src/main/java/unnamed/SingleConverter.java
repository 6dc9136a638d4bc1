package unnamed;

import dagger.internal.Preconditions;

public final class SingleConverter implements BindingFactory {
    public static AdConfig2 provide(Source2 source) {
        // The created value passes through Preconditions.checkNotNull before it is returned.
        return Preconditions.checkNotNull(RxAdapter.INSTANCE.create(source));
    }
}
