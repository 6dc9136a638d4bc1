/*
 * Holds shared function instances: identity, always-true, always-null and do-nothing consumers.
 * Callers reuse one object instead of building new lambdas.
 */
package unnamed

@JvmField
internal val IDENTITY: Function1<Any, Any> = { it }
@JvmField
internal val TRUE_PREDICATE: Function1<Any, Boolean> = { true }
@JvmField
internal val NULL_FUNCTION: Function1<Any, Any?> = { null }
@JvmField
internal val UNIT_CONSUMER: Function1<Any, Unit> = { Unit }
@JvmField
internal val UNIT_BI_CONSUMER: Function2<Any, Any, Unit> = { a, b -> Unit }
@JvmField
internal val UNIT_TRI_CONSUMER: Function3<Any, Any, Any, Unit> = { a, b, c -> Unit }

/**
 * The unchecked cast is sound because TRUE_PREDICATE ignores its argument, so any T works.
 */
@Suppress("UNCHECKED_CAST")
fun <T> truePredicate(): Function1<T, Boolean> {
    return TRUE_PREDICATE as Function1<T, Boolean>
}

fun unitTriConsumer(): Function3<Any, Any, Any, Unit> = UNIT_TRI_CONSUMER
