/*
 * Unchecked exception carrying a message and, optionally, the underlying cause.
 */
package unnamed;

public class DataException extends RuntimeException {
    public DataException(String message) {
        super(message);
    }

    public DataException(String message, Throwable cause) {
        super(message, cause);
    }
}
