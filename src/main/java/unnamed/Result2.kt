package unnamed

/** The outcome of a use case that can fail: a value (Success) or an error (ErrResult). */
sealed class Result2<out E, out V>

class Success<out V>(val value: V) : Result2<Nothing, V>()

@Suppress("FunctionName")
fun <E> Failure(error: E): Result2<E, Nothing> = ErrResult(error)
