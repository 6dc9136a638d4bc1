/*
 * Captures a throwable's localized message, class name and trimmed stack trace, and does the same
 * recursively for its cause chain. Each level becomes one nested ThrowableInfo, and the chain ends
 * in a null cause.
 */
package unnamed;

public class ThrowableInfo {

    public final String message;
    public final String className;
    public final StackTraceElement[] stackTrace;
    public final ThrowableInfo cause;

    public ThrowableInfo(Throwable throwable, StackTraceTrimmer interceptor) {
        message = throwable.getLocalizedMessage();
        className = throwable.getClass().getName();
        stackTrace = interceptor.trim(throwable.getStackTrace());

        // The same trimmer is applied at every level of the chain.
        Throwable cause = throwable.getCause();
        if (cause != null)
            this.cause = new ThrowableInfo(cause, interceptor);
        else
            this.cause = null;
    }

}
