package unnamed

/**
 * A rule on a [FunctionDescriptor]; [describeFor] gives the rule's description when it is not met.
 */
interface ValidationRule {
    fun isSuppressedFor(functionDescriptor: FunctionDescriptor): Boolean
    fun getDescription(): String
    fun describeFor(functionDescriptor: FunctionDescriptor): String? =
        if (!isSuppressedFor(functionDescriptor)) getDescription()
        else null
}
