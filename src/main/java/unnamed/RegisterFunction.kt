/*
 * Function object that calls register on a TimeoutSelectClause, passing the select instance and
 * parameter through unchanged.
 */
package unnamed

internal object RegisterFunction :
    FunctionReferenceAdapter(3, TimeoutSelectClause::class.java, "register", "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V", 0),
    Function3<TimeoutSelectClause, SelectInstance<*>, Any?, Unit> {

    override fun invoke(p1: TimeoutSelectClause, p2: SelectInstance<*>, p3: Any?) {
        p1.register(p2, p3)
    }
}
