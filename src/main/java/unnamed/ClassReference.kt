package unnamed

/**
 * Class-based container for [jClass]; Kotlin reflection is not available for it.
 */
internal class ClassReference(
    val jClass: Class<*>,
    val moduleName: String
) : TargetClassProvider {

    override val targetClass: Class<*>
        get() = jClass

    /**
     * Equality and hash use only the wrapped class, so references that differ only in moduleName
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return (other is ClassReference) && targetClass == other.targetClass
    }

    override fun hashCode(): Int {
        return targetClass.hashCode()
    }

    override fun toString(): String {
        return "$targetClass (Kotlin reflection is not available)"
    }
}
