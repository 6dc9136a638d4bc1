package unnamed

/**
 * Always returns a new CompletableTaskImpl; parent defaults to null.
 */
fun createJob(parent: Job2? = null): CompletableTask {
    return CompletableTaskImpl(parent)
}
