package unnamed

interface TypeParameter : DeclarationDescriptor {

    /**
     * @return name of the type parameter
     */
    val name: String

    /**
     * @return list of upper bounds of this type parameter
     */
    val upperBounds: List<CallDescriptor>

    /**
     * Declared variance of this type parameter.
     */
    val variance: Variance

}
