package unnamed

/** A check that decides whether a prompt is shown now. */
interface PromptCondition<T> {
    suspend fun evaluate(): T
}

suspend fun <T> PromptCondition<T>.await(): T = evaluate()
