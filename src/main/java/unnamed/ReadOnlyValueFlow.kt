package unnamed

/**
 * A [ObservableFlow] that exposes its current value read-only.
 */
public interface ReadOnlyValueFlow<out T> : ObservableFlow<T> {

    /**
     * The current value, exposed read-only so holders cannot set it.
     */
    public val value: T
}
