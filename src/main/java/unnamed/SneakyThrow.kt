package unnamed

// Rethrows the failure held by an [ExceptionCollector].
internal inline fun FlowCollector<*>.throwOnFailure() {
    // For any other collector type this does nothing and returns normally.
    if (this is ExceptionCollector) throw exception
}
