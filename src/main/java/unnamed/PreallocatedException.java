package unnamed;

/** Shared instance with an empty stack trace; a fresh instance is returned while stack traces are captured. */
public final class PreallocatedException extends ReusableException {

    public static final PreallocatedException INSTANCE;

    static {
        INSTANCE = new PreallocatedException();
        INSTANCE.setStackTrace(ReusableException.EMPTY_STACK_TRACE);
    }

    /**
     * The shared instance avoids allocation but has an empty trace, so it cannot locate the throw
     * site.
     */
    public static PreallocatedException getInstance() {
        return ReusableException.captureStackTraces ? new PreallocatedException() : INSTANCE;
    }
}
