/*
 * Wraps a member signature string built from a name and a descriptor. Equality and hashing use
 * only that string, so instances can serve as map keys. Methods join name and descriptor directly,
 * fields put # between them, and withIndex appends @ and an index.
 */
package unnamed

class MemberSignature2 private constructor(
    val signature: String
) {
    companion object {
        fun fromMethod(name: String, desc: String): MemberSignature2 {
            return MemberSignature2(name + desc)
        }

        fun fromMethodIdentifier(signature: MemberSignature): MemberSignature2 {
            return when (signature) {
                is MemberSignature.Method2 -> fromMethod(signature.name, signature.descriptor)
                is MemberSignature.Field2 -> fromNameAndDescriptor(signature.name, signature.descriptor)
            }
        }

        fun fromMethodSignatureProto(
            nameResolver: NameResolver,
            signature: JvmProto.MethodSignature
        ): MemberSignature2 {
            // Name and descriptor arrive as indices and are resolved through nameResolver before
            // joining.
            return fromMethod(nameResolver.getString(signature.name), nameResolver.getString(signature.desc))
        }

        fun fromNameAndDescriptor(name: String, desc: String): MemberSignature2 {
            return MemberSignature2("$name#$desc")
        }

        fun withIndex(signature: MemberSignature2, index: Int): MemberSignature2 {
            return MemberSignature2("${signature.signature}@$index")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature2) return false

        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    override fun toString(): String {
        return "MemberSignature2(signature=$signature)"
    }
}
