/*
 * Adds writing to a reflective property. The Setter accessor is held in setterLazy, and set
 * forwards the receiver and value to it, while Setter's invoke forwards back to the property's
 * set.
 */
package unnamed

class MutablePropertyImpl<T, V> : PropertyImpl<T, V>, KMutableProperty<T, V> {
    constructor(
        container: DeclarationContainer,
        name: String,
        signature: String,
        boundReceiver: Any?
    ) : super(container, name, signature, boundReceiver)

    constructor(
        container: DeclarationContainer,
        descriptor: PropertyDescriptor
    ) : super(container, descriptor)

    /**
     * The lambda captures this before construction finishes, which the suppression allows. Setter
     * is built from it only when the lazy value is evaluated.
     */
    @Suppress("LeakingThis")
    val setterLazy: ReflectProperties.LazySoftInitializedValue<Setter<T, V>> = ReflectProperties.lazy { Setter(this) }

    fun getSetter(): Setter<T, V> = setterLazy()

    fun set(receiver: T, value: V) {
        getSetter().call(receiver, value)
    }

    class Setter<T, V>(@JvmField val property: MutablePropertyImpl<T, V>) :
        PropertyAccessorImpl.Accessor<V>(), Function2<T, V, Unit> {

            override fun getProperty(): MutablePropertyImpl<T, V> = property
            override fun invoke(receiver: T, value: V) = callSetter(receiver, value)
            fun callSetter(receiver: T, value: V) {
                getProperty().set(receiver, value)
            }
    }
}
