/*
 * IOException subclass that carries only a message, with no cause attached.
 */
package unnamed;

import java.io.IOException;

public final class ApiIoException extends IOException {
    public ApiIoException(String message) {
        super(message);
    }
}
