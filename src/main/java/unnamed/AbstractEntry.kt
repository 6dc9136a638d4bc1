/*
 * Base class for annotatable, described entries: equals compares nullability and key through
 * EqualityHelper, while hashCode combines type, children and nullability and is cached after the
 * first call.
 */
package unnamed

abstract class AbstractEntry : Annotatable, Described {

    // Cached result of computeHashCode(); 0 means not yet computed.
    private var hashCached = 0

    abstract val type: TypeDescriptor

    abstract val scope: ClassScope

    abstract val children: List<Child>

    abstract val key: Key

    abstract val isNullable: Boolean

    abstract fun copyWith(transformer: Transformer2): AbstractEntry

    /**
     * When RecursionGuard.isRecursing(this) is true the identity hash is used; otherwise, with
     * type hash 2, children hash 3 and nullable true, the result is 31*(31*2+3)+1 = 2016.
     */
    fun computeHashCode(): Int {
        return if (RecursionGuard.isRecursing(this)) {
            super.hashCode()
        } else 31 * (31 * type.hashCode() + children.hashCode()) + if (isNullable) 1 else 0
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AbstractEntry) {
            return false
        }
        return isNullable == other.isNullable && EqualityHelper.areEqual(this.key, other.key)
    }

    final override fun hashCode(): Int {
        val cached = hashCached
        // A hash that computes to 0 is never cached, so it is recomputed on every call.
        if (cached != 0) {
            return cached
        }
        hashCached = computeHashCode()
        return hashCached
    }

}
