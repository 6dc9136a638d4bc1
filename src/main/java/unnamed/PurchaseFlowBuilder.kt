package unnamed

/** After a purchase: the purchase step runs in the background, then the completion step on the main thread. */
class PurchaseFlowBuilder {
    private val runner = AsyncTaskRunner()

    fun onPurchase(step: () -> Unit) = apply { runner.doInBackground(step) }

    fun onComplete(step: () -> Unit) = apply { runner.onPostExecute(step) }

    fun start() = runner.execute()
}
