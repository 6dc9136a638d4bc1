package unnamed

// Combines several annotation sources into one, searching them in order.
internal class CompositePackageProvider(private val delegates: List<Annotations>) : Annotations {

    constructor(vararg delegates: Annotations) : this(delegates.toList())

    // First match across all delegates, or null if none has it.
    override fun findAnnotation(fqName: FilterKey): AnnotationDescriptor? {
        // The sequence is lazy, so later delegates are never queried once one matches.
        return delegates.asSequence().mapNotNull { delegate -> delegate.findAnnotation(fqName) }.firstOrNull()
    }

    override fun isEmpty(): Boolean {
        // True when the delegate list is empty.
        return delegates.all { it.isEmpty() }
    }

    override fun iterator(): Iterator<AnnotationDescriptor> {
        // Yields each delegate's annotations in delegate order, keeping duplicates.
        return delegates.asSequence().flatMap { it.asSequence() }.iterator()
    }

    override fun hasAnnotation(fqName: FilterKey): Boolean {
        return delegates.asSequence().any { it.hasAnnotation(fqName) }
    }
}
