package unnamed

interface ArityFunction<out R> : LambdaFunction<R> {
    val arity: Int
}
