/*
 * Exception that passes the given throwable straight to ChainedException's constructor.
 */
package unnamed;

public class WrappedException extends ChainedException {
    public WrappedException(Throwable throwable) {
        super(throwable);
    }
}
