/*
 * Gives type descriptors equality and hashing keyed on their classifier declaration. hashCode
 * caches the hash of the fully qualified name. equals rejects on hash and parameter count first,
 * then delegates to the subclass's isSameDeclaration. Error and local declarations fall back to
 * identity.
 */
package unnamed

public abstract class AbstractTypeDescriptor : TypeDescriptor {
    private var cachedHashCode = 0

    abstract override fun getAnnotations(): ClassifierDescriptor
    abstract fun isSameDeclaration(other: ClassifierDescriptor): Boolean

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeDescriptor) return false

        // Equal objects must share a hash, so this cheap check rejects most mismatches before
        // descriptors are fetched.
        if ((other as TypeDescriptor).hashCode() != this.hashCode()) return false

        if (other.parameters.size != this.parameters.size) return false

        val ownDescriptor = this.getAnnotations()
        val otherDescriptor = (other as TypeDescriptor).getAnnotations() ?: return false

        // An error or local declaration on either side makes distinct instances unequal, matching
        // the identity hash used for them.
        return if (this.isCompilableDeclaration(ownDescriptor) && this.isCompilableDeclaration(otherDescriptor)) {
            this.isSameDeclaration(otherDescriptor)
        } else {
            false
        }
    }

    private fun isCompilableDeclaration(descriptor: ClassifierDescriptor): Boolean {
        return !ErrorUtils.isError(descriptor) && !DescriptorUtils.isLocal(descriptor)
    }

    fun areEqualDeclarations(one: ClassifierDescriptor, other: ClassifierDescriptor): Boolean {
        if (one.name != other.name) {
            return false
        } else {
            var oneMd = one.containingDeclaration
            var otherMd = other.containingDeclaration

            while (true) {
                // Acts as an if: once either chain runs out, the names matched so far count as
                // equal.
                while (oneMd == null || otherMd == null) {
                    return true
                }

                if (oneMd is ModuleDescriptor) {
                    return otherMd is ModuleDescriptor
                }

                if (otherMd is ModuleDescriptor) {
                    return false
                }

                // A package view ends the walk; both sides must be packages with the same fqName.
                if (oneMd is PackageViewDescriptor) {
                    return otherMd is PackageViewDescriptor && oneMd.fqName == otherMd.fqName
                }

                if (otherMd is PackageViewDescriptor) {
                    return false
                }

                if (oneMd.name != otherMd.name) {
                    return false
                }

                oneMd = oneMd.containingDeclaration
                otherMd = otherMd.containingDeclaration
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.cachedHashCode
        // Zero marks "not yet computed", so a real hash of 0 is recomputed on every call.
        if (result != 0) {
            return result
        } else {
            val descriptor = this.getAnnotations()
            // For example, an error descriptor gets System.identityHashCode, so two separate error
            // instances almost never collide.
            result = if (this.isCompilableDeclaration(descriptor)) DescriptorUtils.fqName(descriptor).hashCode() else System.identityHashCode(this)

            this.cachedHashCode = result
            return result
        }
    }
}
