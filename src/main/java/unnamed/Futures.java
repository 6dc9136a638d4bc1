/*
 * Creates futures that are already complete. immediateFailedFuture wraps a throwable in an
 * ImmediateFailedFuture, whose get always throws it inside an ExecutionException. The shared base
 * class reports the future as done and never cancelled, and it runs each listener at once on the
 * given executor.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.core.util.Preconditions;

public final class Futures {
    /**
     * Returns a future that is already done and whose get always throws an ExecutionException
     * wrapping throwable; throwable must not be null.
     */
    public static <V> ListenableFuture<V> immediateFailedFuture(Throwable throwable) {
        Preconditions.checkNotNull(throwable);
        return new ImmediateFailedFuture(throwable);
    }

    public static abstract class ImmediateFuture<V> implements ListenableFuture<V> {
        public static final Logger logger = Logger.getLogger(ImmediateFuture.class.getName());

        @Override
        public abstract V get() throws ExecutionException;

        public ImmediateFuture() {
        }

        @Override 
        public void addListener(Runnable runnable, Executor executor) {
            // Both the listener and the executor must be non-null.
            Preconditions.checkNotNull(runnable, "Runnable was null.");
            Preconditions.checkNotNull(executor, "Executor was null.");
            // Because the future is already done, the listener is handed to the executor right
            // away; a RuntimeException from the executor is logged and not rethrown.
            try {
                executor.execute(runnable);
            } catch (RuntimeException e) {
                logger.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
            }
        }

        @Override 
        public boolean cancel(boolean mayInterruptIfRunning) {
            // An already completed future cannot be cancelled, so this always returns false.
            return false;
        }

        @Override
        public V get(long timeout, TimeUnit timeUnit) throws ExecutionException {
            Preconditions.checkNotNull(timeUnit);
            // The timeout is ignored because the outcome is already fixed.
            return get();
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }
    }

    public static class ImmediateFailedFuture<V> extends ImmediateFuture<V> {
        public final Throwable thrown;

        public ImmediateFailedFuture(Throwable thrown) {
            super();
            this.thrown = thrown;
        }

        @Override
        public V get() throws ExecutionException {
            // Every call throws a new ExecutionException wrapping the same throwable.
            throw new ExecutionException(this.thrown);
        }
    }
}
