/*
 * A Future that hands every call to another Future, except that both get methods return null
 * instead of throwing. This happens when the wait is interrupted, the task failed or the timeout
 * passed. A null result therefore cannot be told apart from a failure.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FutureWrapper<T> implements Future<T> {

    public final Future<T> delegate;

    public FutureWrapper(Future<T> future) {
        delegate = future;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Nullable
    @Override
    public T get() {
        try {
            // CancellationException is unchecked and not caught, so getting a cancelled future
            // still throws.
            return delegate.get();
        } catch (InterruptedException ie) {
            new StringBuilder()
                    .append("future.get() Interrupted on Thread ")
                    .append(Thread.currentThread().getName());
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here for code further up the call stack to see.
            Thread.currentThread().interrupt();
        } catch (ExecutionException ee) {
            // Failure yields null.
        }
        return null;
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Nullable
    @Override
    public T get(long timeout, @NonNull TimeUnit timeUnit) {
        try {
            // Same handling as get(), with a TimeoutException also turned into null after the wait
            // runs out.
            return delegate.get(timeout, timeUnit);
        } catch (InterruptedException ie) {
            new StringBuilder()
                    .append("future.get() Interrupted on Thread ")
                    .append(Thread.currentThread().getName());
            Thread.currentThread().interrupt();
        } catch (ExecutionException ee) {
            // Failure yields null.
        } catch (TimeoutException te) {
            new StringBuilder()
                    .append("future.get() Timeout on Thread ")
                    .append(Thread.currentThread().getName());
        }
        return null;
    }
}
