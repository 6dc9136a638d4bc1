/*
 * Abstract ValueWrapper subtype that passes its value straight to the superclass constructor.
 */
package unnamed

abstract class WrappedValue<T>(value: T): ValueWrapper<T>(value)
