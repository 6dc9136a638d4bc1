package unnamed

public class MutableProperty<V>(container: DeclarationContainer, descriptor: FieldDescriptor) :
    PropertyImpl<V>(container, descriptor) {

    /**
     * The setter is built on first access and then reused.
     */
    private val setterLazy = ReflectProperties.lazy { Setter(this) }
    /**
     * Returns the setter of the variable, created lazily.
     */
    public val setter: Setter<V> get() = setterLazy()

    /**
     * Sets the value of the mutable property.
     *
     * @param value the new value of the property.
     */
    public fun setValue(value: V) { setter.call(value) }

    /**
     * A setter which allows to set value of the mutable property.
     */
    public class Setter<R>(override val property: MutableProperty<R>) : PropertyAccessor<R>(), Function1<R, Unit> {
        /**
         * invoke goes through setValue, so calling the function and setting directly both end in
         * setter.call.
         */
        override fun invoke(value: R) { property.setValue(value) }
    }
}
