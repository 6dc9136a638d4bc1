/*
 * Wraps an error value in a Result2 whose second type is Nothing; equality, hashing and the
 * Err(...) text depend only on that error.
 */
package unnamed

class ErrResult<out E>(val error: E) : Result2<E, Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ErrResult<*>
        return error == other.error
    }

    override fun hashCode(): Int = error?.hashCode() ?: 0

    override fun toString() = "Err($error)"
}
