package unnamed

/**
 * Base class for continuation-backed lambdas with a fixed arity.
 */
abstract class LambdaImpl constructor(override val arity: Int, completion: Continuation<Any>?) : InterceptingContinuation(completion), FunctionBase<Any> {
    constructor(arity: Int) : this(arity, null)

    override fun toString(): String {
        // With no completion, the lambda renders via reflection rather than the continuation's own
        // text.
        return if (completion == null) KotlinReflect.renderLambdaToString(this) else super.toString()
    }
}
