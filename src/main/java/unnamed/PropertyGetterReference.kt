/*
 * A property reference with no bound receiver unless one is passed in. Its get calls the getter
 * with the given receiver.
 */
package unnamed

import kotlin.jvm.internal.CallableReference

open class PropertyGetterReference : PropertyReferenceBase {

    /**
     * Owner must be a TargetClassProvider or the cast throws; flags become 0 for a NamedSymbol
     * owner and 1 otherwise.
     */
    constructor(owner: ReferenceSource, name: String, signature: String) : super(
        CallableReference.NO_RECEIVER,
        (owner as TargetClassProvider).targetClass,
        name,
        signature,
        if (owner is NamedSymbol) 0 else 1
    )

    override fun get(receiver: Any?): Any? = getter.call(receiver)

    constructor(owner: Class<*>, name: String, signature: String, flags: Int) : super(
        CallableReference.NO_RECEIVER,
        owner,
        name,
        signature,
        flags
    )

    constructor(receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : super(
        receiver,
        owner,
        name,
        signature,
        flags
    )
}
