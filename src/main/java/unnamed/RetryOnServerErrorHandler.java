/*
 * Wraps the retry and failure handlers an HttpInterceptorChain already holds: it saves them,
 * registers itself with the chain, defers each decision to them, and flushes the sink whenever a
 * retry is chosen. A failed flush is only logged, so the retry decision still stands.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RetryOnServerErrorHandler implements ResponseRetryHandler, FailureHandler {

    public static final Logger LOGGER =
            Logger.getLogger(RetryOnServerErrorHandler.class.getName());

    public final StreamSink sink;
    public final FailureHandler failureHandler;
    public final ResponseRetryHandler retryHandler;

    public RetryOnServerErrorHandler(StreamSink sink, HttpInterceptorChain chain) {
        this.sink = NullChecks.checkNotNull(sink);
        failureHandler = chain.getFailureHandler();
        retryHandler = chain.getRetryHandler();
        // The handlers are read before this object is added, so the saved delegates are the ones
        // the chain held beforehand, not this handler.
        chain.addRetryHandler(this);
        chain.addFailureHandler(this);
    }

    @Override
    public boolean shouldRetry(HttpInterceptorChain chain,
                               HttpResponse2 response,
                               boolean keepOpen) throws IOException {
        // With no earlier retry handler nothing is retried. Status 503 gives 503 / 100 == 5 and
        // flushes when keepOpen is set; 404 gives 4 and does not.
        boolean retry = retryHandler != null &&
                retryHandler.shouldRetry(chain, response, keepOpen);
        // on a retried 5xx response, notify the sink
        if (retry && keepOpen && response.getStatusCode() / 100 == 5) {
            try {
                sink.flush();
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "exception thrown while calling server callback", e);
            }
        }
        return retry;
    }

    @Override
    public boolean onFailure(HttpInterceptorChain chain,
                             boolean keepOpen) throws IOException {
        // Unlike shouldRetry, a retry after a failure flushes regardless of keepOpen or status.
        boolean retry = failureHandler != null && failureHandler.onFailure(chain, keepOpen);
        if (retry) {
            try {
                sink.flush();
            } catch (IOException e) {
                LOGGER.log(Level.WARNING, "exception thrown while calling server callback", e);
            }
        }
        return retry;
    }
}
