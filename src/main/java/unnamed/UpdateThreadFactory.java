/*
 * A shared static instance gives every thread it creates the exact name UpdateListenerExecutor.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Creates threads named for the update listener executor.
 */
public final class UpdateThreadFactory implements ThreadFactory {
    public static final ThreadFactory instance = new UpdateThreadFactory();

    public UpdateThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable, "UpdateListenerExecutor");
    }
}
