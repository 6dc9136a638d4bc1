/*
 * Couples an Annotations set, given to AnnotatedBase, with its VariableElement as a FieldElement.
 */
package unnamed

class AnnotatedProperty(
    annotations: Annotations,
    @JvmField val correspondingProperty: VariableElement
) : AnnotatedBase(annotations), FieldElement
