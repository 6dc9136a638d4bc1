/*
 * Adapts function references to FunctionReferenceBase through three constructors. Each one
 * forwards arity, receiver, owner class, name, signature and flags to the base.
 */
package unnamed

import kotlin.jvm.internal.CallableReference

internal open class FunctionReferenceAdapter : FunctionReferenceBase {
    /**
     * The owner must be a TargetClassProvider, because the cast throws otherwise. The flags are 0
     * for a NamedSymbol owner and 1 for any other owner.
     */
    constructor(arity: Int, owner: ReferenceOwner?, name: String?, signature: String?) : super(
        arity,
        CallableReference.NO_RECEIVER,
        (owner as TargetClassProvider).targetClass,
        name,
        signature,
        if (owner is NamedSymbol) 0 else 1
    )

    constructor(
        arity: Int,
        ownerClass: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(
        arity,
        CallableReference.NO_RECEIVER,
        ownerClass,
        name,
        signature,
        flags
    )

    /**
     * Only this constructor binds a receiver; the other two pass CallableReference.NO_RECEIVER.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        ownerClass: Class<*>?,
        name: String?,
        signature: String?,
        flags: Int
    ) : super(
        arity,
        receiver,
        ownerClass,
        name,
        signature,
        flags
    )
}
