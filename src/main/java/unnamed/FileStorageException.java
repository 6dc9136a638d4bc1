/*
 * Unchecked exception for file storage errors; the cause-only constructor supplies a fixed
 * initialization-failure message.
 */
package unnamed;

public final class FileStorageException extends RuntimeException {
    public FileStorageException(String message) {
        super(message);
    }
    public FileStorageException(Throwable cause) {
        super("Failed to initialize FileStorage", cause);
    }
}
