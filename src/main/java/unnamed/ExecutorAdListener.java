/*
 * Ad listener wrapper that forwards load and error callbacks to a delegate, calling it directly on
 * the main thread and otherwise submitting the call to the given executor. Equality and hash code
 * depend only on the delegate and executor pair.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

/**
 *在执行服务中运行广告侦听器。
 */
public class ExecutorAdListener implements AdListener {

    public final AdListener delegate;
    public final ExecutorService executor;

    public ExecutorAdListener(ExecutorService executor, AdListener delegate) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ExecutorAdListener that = (ExecutorAdListener) o;

        // Both fields are compared null-safely, so two wrappers around the same delegate and
        // executor are equal.
        if (delegate != null ? !delegate.equals(that.delegate) : that.delegate != null) {
            return false;
        }
        return executor != null ? executor.equals(that.executor) : that.executor == null;
    }

    @Override
    public int hashCode() {
        int result = delegate != null ? delegate.hashCode() : 0;
        // Standard 31-multiplier combination, in which a null field contributes 0.
        result = 31 * result + (executor != null ? executor.hashCode() : 0);
        return result;
    }

    @Override
    public void onAdLoad(final String id) {
        // A null delegate makes the callback a no-op.
        if (delegate == null) {
            return;
        }

        // Main-thread calls run synchronously; from any other thread the call goes to the
        // executor, so the delegate may run after this method returns.
        if (ThreadUtils.isMainThread()) {
            delegate.onAdLoad(id);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.onAdLoad(id);
                }
            });
        }
    }

    @Override
    public void onError(final String id, final AdError exception) {
        if (delegate == null) {
            return;
        }

        if (ThreadUtils.isMainThread()) {
            delegate.onError(id, exception);
        } else {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    delegate.onError(id, exception);
                }
            });
        }
    }
}
