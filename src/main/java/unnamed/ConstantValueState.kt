/*
 * An annotation argument that carries a fixed value and exposes it as ValueHolder's value.
 */
package unnamed

class ConstantValueState(type: ArgumentType?, override val value: Any) : AnnotationArgument(type), ValueHolder
