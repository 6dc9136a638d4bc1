/*
 * Registers a CancelFutureOnCancel built from the future as the subscribable's cancel handler.
 */
package unnamed

import java.util.concurrent.Future

fun bindFuture(subscribable: Subscribable<*>, future: Future<*>) {
    subscribable.addCancelHandler(CancelFutureOnCancel(future))
}
