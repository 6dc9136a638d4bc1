/*
 * Models a member signature as a name plus a descriptor, with a method variant and a field
 * variant. The two differ only in the ':' that field signatures put between the parts. toString
 * and equality build on these parts.
 */
package unnamed

sealed class MemberSignature {
    abstract val name: String

    abstract val descriptor: String

    abstract val signature: String

    final override fun toString(): String = signature

    class Method2(override val name: String, override val descriptor: String) : MemberSignature() {
        val rawName: String
            get() = name
        val rawDescriptor: String
            get() = descriptor

        /**
         * Method signatures join name and descriptor directly. Field signatures put ':' between
         * the two.
         */
        override val signature: String get() = "$name$descriptor"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // A Field2 with the same name and descriptor is never equal to a Method2, because the
            // type check runs first.
            if (other !is Method2) return false
            if (name != other.name) return false
            if (descriptor != other.descriptor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + descriptor.hashCode()
            return result
        }
    }

    class Field2(override val name: String, override val descriptor: String) : MemberSignature() {
        override val signature: String get() = "$name:$descriptor"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Field2) return false
            if (name != other.name) return false
            if (descriptor != other.descriptor) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + descriptor.hashCode()
            return result
        }
    }
}
