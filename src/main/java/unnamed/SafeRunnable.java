package unnamed;

import androidx.annotation.Nullable;

/**
 * A Runnable which tries to catch and publish exceptions to a
 * TaskCompletionSource.
 */
public abstract class SafeRunnable implements Runnable {

    /**
     * @return {@link TaskCompletionSource} that tracks this runnable.
     */
    @Nullable
    public final TaskCompletionSource<?> getTask() {
        return taskCompletionSource;
    }

    /**
     * Anything this throws is caught by run() instead of escaping to the executor.
     */
    public abstract void execute();

    @Nullable
    public final TaskCompletionSource<?> taskCompletionSource;

    /**
     * Blocks can use this form to catch exceptions but do not need to publish
     * them to a TaskCompletionSource.
     */
    public SafeRunnable() {
        taskCompletionSource = null;
    }

    /**
     * Blocks can use this form to catch exceptions and publish them.
     *
     * @param taskCompletionSource
     *         to notify in case the block throws
     */
    public SafeRunnable(@Nullable TaskCompletionSource<?> taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void run() {
        // Only Exception is caught, so Errors still propagate. Without a TaskCompletionSource the
        // exception is dropped and run() returns normally.
        try {
            execute();
        } catch (Exception e) {
            if (taskCompletionSource != null) {
                taskCompletionSource.setException(e);
            }
        }
    }
}
