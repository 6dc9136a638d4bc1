package unnamed

/**
 * Represents a simple action, with no result.
 */
interface Action {
    /**
     * Executes this action.
     */
    fun execute()
}
