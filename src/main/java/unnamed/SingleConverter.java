package unnamed;

public final class SingleConverter implements BindingFactory {
    public static AdConfig2 provide(Source2 source) {
        // The created value passes through Preconditions3.checkNotNull before it is returned.
        return Preconditions3.checkNotNull(RxAdapter.INSTANCE.create(source));
    }
}
