/*
 * Adapts a JavaElement into a StateProvider whose state is that same element viewed as an
 * AbstractProvider.
 */
package unnamed

/**
 * Wraps Java elements as source elements that have no containing file.
 */
object JavaElementWrapperFactory : SourceElementFactory {
    override fun wrapJavaElement(javaElement: JavaElement): StateProvider {
        // The cast throws ClassCastException for any element that is not an AbstractProvider.
        return JavaSourceElement(javaElement as AbstractProvider)
    }

    class JavaSourceElement(val javaElement: AbstractProvider) :
        StateProvider {
        override val containingFile: SourceFile
            get() = SourceFile.NO_SOURCE_FILE

        override fun toString() = "${JavaSourceElement::class.java.name}: ${getState()}"

        override fun getState(): AbstractProvider = javaElement
    }
}
