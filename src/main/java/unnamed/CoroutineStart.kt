package unnamed

public enum class CoroutineStart {
    DEFAULT,

    LAZY,

    ATOMIC,

    UNDISPATCHED;

    @ExperimentalCoroutinesApi
    public val isLazy: Boolean get() = this === LAZY

    /**
     * Starts [block] according to this start mode; [LAZY] does not start it.
     */
    public operator fun <T> invoke(block: suspend () -> T, completion: Continuation<T>): Unit =
        when (this) {
            // DEFAULT can be cancelled before the block runs. ATOMIC starts it without that check.
            // UNDISPATCHED runs it in the caller's thread until its first suspension.
            DEFAULT -> block.startCoroutineCancellable(completion)
            ATOMIC -> block.startCoroutine(completion)
            UNDISPATCHED -> block.startCoroutineUndispatched(completion)
            // Nothing runs here, and completion is not touched.
            LAZY -> Unit
        }

    /**
     * Starts [block] with [receiver] according to this start mode; [LAZY] does not start it.
     */
    public operator fun <R, T> invoke(block: suspend R.() -> T, receiver: R, completion: Continuation<T>): Unit =
        when (this) {
            DEFAULT -> block.startCoroutineCancellable(receiver, completion)
            ATOMIC -> block.startCoroutine(receiver, completion)
            UNDISPATCHED -> block.startCoroutineUndispatched(receiver, completion)
            LAZY -> Unit
        }
}
