package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A {@link Future} that accepts completion listeners.
 *
 * @param <V> The result type returned by this Future
 */
public interface ListenableFuture<V> extends Future<V> {

    /**
     * Adds a runnable to be run on the specified Executor when this Future completes.
     *
     * @param listener The Runnable to schedule when the Future completes.
     * @param executor The Executor in which to run the listener.
     */
    void addListener(
            Runnable listener,
            Executor executor
    );

}
