package unnamed

/**
 * Exception that should be thrown when application got in an unexpected state.
 */
public class UnexpectedStateException : RuntimeException {
    /**
     * Builds the exception without any context information.
     */
    public constructor()

    /**
     * Builds the exception passing the [message] as context information.
     */
    public constructor(message: String) : super(message)
}
